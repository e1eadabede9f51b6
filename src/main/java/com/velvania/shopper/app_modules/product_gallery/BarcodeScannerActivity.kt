/*
 * Reads a barcode and hands it to MainActivity as a search, from three sources: the live ZXing
 * camera view, a gallery photo decoded by ML Kit, or text typed by hand. onCreate binds the views
 * and asks for camera permission. The grant callback sets allowed, which onResume and onPause
 * check before starting or stopping the camera, and it also shows the manual-entry layout. Every
 * path ends in openFindProducts, which logs the search, starts MainActivity with the barcode extra
 * and finishes this activity. The storage permission request and the gallery pick share request
 * code 1.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.firetrap.permissionhelper.action.OnDenyAction
import com.firetrap.permissionhelper.action.OnGrantAction
import com.firetrap.permissionhelper.helper.PermissionHelper
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.Result
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.custom_views.TypeFace

import es.dmoral.toasty.Toasty

import java.io.IOException

import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScannerActivity : Activity(), ZXingScannerView.ResultHandler {
    private var mScannerView: ZXingScannerView? = null
    private var manuelBarcodeButton: Button? = null
    private var barcodeEdittext: EditText? = null
    private var manuelBarcodeLayout: ConstraintLayout? = null
    private var buttonSelectStorage: ImageView? = null
    private var permissionRequest: PermissionHelper.PermissionBuilder? = null
    /**
     * Set only by the permission callbacks. While it is false, onResume and onPause leave the
     * camera untouched.
     */
    private var allowed = false
    private val activity : BarcodeScannerActivity = this
    /**
     * Accepts every barcode format ML Kit supports; this client decodes only images picked from
     * the gallery.
     */
    private val barcodeScannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()

    private val barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)


    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_barcode_scanner_layout)
        mScannerView = findViewById<View>(R.id.barcode_scanner) as ZXingScannerView
        manuelBarcodeButton = findViewById<View>(R.id.manuel_barcode_button) as Button
        barcodeEdittext = findViewById<View>(R.id.barcode_edittext) as EditText
        manuelBarcodeLayout = findViewById<View>(R.id.manuel_barcode_layout) as ConstraintLayout
        buttonSelectStorage = findViewById<View>(R.id.button_select_storage) as ImageView
        manuelBarcodeButton?.typeface = TypeFace.getBold()
        barcodeEdittext?.typeface = TypeFace.getMedium()
        // setCameraPermission also wires the click listeners, so manual entry and gallery pick
        // work whether or not the camera is granted.
        setCameraPermission()
    }

    public override fun onResume() {
        super.onResume()
        if (allowed) {
            mScannerView?.setResultHandler(this)
            mScannerView?.startCamera()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (allowed) {
            mScannerView?.stopCamera()
        }
    }

    /**
     * Called by ZXingScannerView with a decoded frame. The number is written into the edit field
     * in red, and the search opens on a 100 ms posted delay after the number has been shown.
     */
    override fun handleResult(rawResult: Result) {
        val barcodeNumber = rawResult.text
        barcodeEdittext?.setText(barcodeNumber)
        barcodeEdittext?.setTextColor(Color.RED)
        Handler().postDelayed( { openFindProducts(barcodeNumber) }, 100)
    }

    private fun setCameraPermission() {
        // The helper sends the request with REQUEST_CAMERA. The result comes back through
        // onRequestPermissionsResult, which forwards it to this builder so it can call
        // onGrantAction or onDenyAction.
        permissionRequest = PermissionHelper
            .with(activity)
            .build(Manifest.permission.CAMERA)
            .onPermissionsGranted(onGrantAction)
            .onPermissionsDenied(onDenyAction)
            .request(REQUEST_CAMERA)

        setListeners()
    }

    // Called when the user is performing an action which requires the app to read files
    private fun checkStoragePermission() {
        // Check if the app already has the READ_EXTERNAL_STORAGE permission
        val permission = ContextCompat.checkSelfPermission(this, REQUEST_STORAGE)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            pickImageFromGallery()
        } else {
            // Request the READ_EXTERNAL_STORAGE permission
            ActivityCompat.requestPermissions(this, arrayOf(REQUEST_STORAGE), REQUEST_STORAGE_CODE)
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        // The picked image returns in onActivityResult, which checks only RESULT_OK and not the
        // request code.
        startActivityForResult(intent, REQUEST_STORAGE_CODE)
    }

    // EXTERNAL BARKOD NUMARASI BELİRLEME
    private fun detectBarcodeFromImage(image: Uri) {
        // fromFilePath reads the picked URI. An IOException shows the not-found warning and
        // returns before any scan starts.
        val inputImage = try {
            InputImage.fromFilePath(this, image)
        } catch (e: IOException) {
            Toasty.warning(activity, getString(R.string.not_found_barcode_number), Toast.LENGTH_SHORT).show()
            return
        }
        // process runs asynchronously, and its listeners fire later on success, failure and
        // completion. Each detected barcode's raw value goes to openFindProducts in turn.
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    val barcodeNumber = barcode.rawValue
                    openFindProducts("$barcodeNumber")
                }
            }
            .addOnFailureListener {
                Toasty.warning(activity, getString(R.string.not_found_barcode_number), Toast.LENGTH_SHORT).show()
            }
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result.isEmpty()) {
                    Toasty.error(activity, getString(R.string.not_found_barcode_number), Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun setListeners() {
        manuelBarcodeButton?.setOnClickListener {
            // Only text that passes successBarcode starts a search from the button. Shorter input
            // keeps the activity open and shows the warning.
            if (successBarcode("${barcodeEdittext?.text}")) {
                openFindProducts("${barcodeEdittext?.text}")
            } else {
                Toasty.warning(activity, getString(R.string.must_enter_valid_barcode), Toast.LENGTH_SHORT).show()
            }
        }

        // Any editor action searches with the current text. Returning false leaves the action
        // unconsumed, so the system's default handling also runs.
        barcodeEdittext?.setOnEditorActionListener { _, _, _ ->
            openFindProducts("${barcodeEdittext?.text}")
            false
        }

        buttonSelectStorage?.setOnClickListener {
            checkStoragePermission()
        }
    }

    /**
     * The barcode is sent to both analytics calls and then to MainActivity as the barcode extra.
     * finish takes the scanner off the back stack, so backing out of MainActivity does not return
     * here.
     */
    private fun openFindProducts(barcodeNumber: String) {
        InsiderAnalyticFunctions.search(barcodeNumber)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("barcode", barcodeNumber)
        AnalyticsFunctions.search(AnalyticsFunctions.SearchAnalyticData(barcodeNumber, "barkod_arama"))
        this.startActivity(intent)
        this.finish()
    }

    // Çağrıldığınızda gelen sonuçları işleyin
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with a data URI is decoded; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            data?.data?.also { uri ->
                detectBarcodeFromImage(uri)
            }
        }
    }

    /**
     * A denial clears allowed. The activity closes only when the helper reports the rationale flag
     * as true; otherwise it stays open with the camera off and manual entry still wired.
     */
    private val onDenyAction = object : OnDenyAction {
        override fun call(requestCode: Int, shouldShowRequestPermissionRationale: Boolean) {
            allowed = false
            if (shouldShowRequestPermissionRationale) {
                finish()
            }
        }
    }

    /**
     * A grant lets onResume start the camera and makes the manual-entry layout visible.
     */
    private val onGrantAction = object : OnGrantAction {
        override fun call(requestCode: Int) {
            allowed = true
            manuelBarcodeLayout?.visibility = View.VISIBLE

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Every result goes to the helper first so it can route its own camera request code. A
        // result for the storage code then opens the gallery picker.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode) { // pick from gallery
            REQUEST_STORAGE_CODE -> { pickImageFromGallery() }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * True only for text longer than three characters; for example, 1234 passes and 123 fails.
     */
    private fun successBarcode(barcodeNumber: String) : Boolean {
          if (barcodeNumber.length > 3)
              return true

        return false
    }

    companion object {
        /**
         * Request codes for the camera and the storage flows. REQUEST_STORAGE holds the permission
         * name, and REQUEST_STORAGE_CODE is its request code.
         */
        private const val REQUEST_CAMERA : Int = 3
        private const val REQUEST_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
        private const val REQUEST_STORAGE_CODE = 1
    }

}
