/*
 * Shows a product's personalization options as text, textarea, select, image-upload and checkbox
 * rows, and gathers the filled values into personalizationJSONArray as entries with name, value
 * and index. getItemViewType maps each item's type string to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the row and attaches listeners. Text
 * and select listeners pass every change to valueChanged, which updates the entry, the running
 * price total and priceChangeListener. Image-upload and checkbox rows write their entries during
 * binding. Per-row readiness lives in the companion's successAllItem and viewHolderType, which
 * every adapter instance shares; init resets both, and isAllOptionsOk reads them only after rows
 * have been bound.
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.toHtmlSpanned
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * imageUploadSelected is called from an image row's button with that row's item and the position
 * it was bound at; the adapter itself never opens a picker.
 */
class PersonalizationAdapter(items: List<PersonalizationItem>,
                             private val imageUploadSelected: (item: PersonalizationItem, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "PersonalizationAdapter"
    /**
     * The cast keeps the caller's list object, so the flags and values written to each
     * PersonalizationItem here are seen by the caller. A List that is not a java.util.ArrayList
     * makes this cast throw ClassCastException.
     */
    private var items: ArrayList<PersonalizationItem> = items as ArrayList<PersonalizationItem>
    /**
     * -1 means no checkbox row has been tapped yet; CheckHandler sets it to a row's adapter
     * position, and from then on checkbox binding checks only that row.
     */
    private var selectedPosition = -1
    //Entries (index, name, value) of the filled personalization options
    var personalizationJSONArray = JSONArray()
        /**
         * Rows replace this field with the array returned by Tool.RemoveJSONArray, so callers
         * should read the property again after changes instead of keeping an older reference.
         */
        private set

    //Total price for calculating the price
    private var priceTotal: Double = 0.0
    /**
     * Holds the last total reported to the listener. It starts at 1.0, not 0.0, so the first
     * comparison of a 0.0 total against it differs and the listener hears 0.0 once.
     */
    private var priceTotalHelper: Double = 1.0

    /**
     * onPriceChanged receives the whole running total of counted option prices, never the
     * difference.
     */
    var priceChangeListener: ProductDetailActivity.priceChangeListener? = null

    /**
     * Because both fields live in the companion object, building a second adapter replaces the
     * first adapter's readiness state; successAllItem starts all false, one slot per item.
     */
    init {
        viewHolderType = ArrayList()
        successAllItem = BooleanArray(items.size)
    }

    override fun getItemCount() = items.size

    /**
     * Both "text" and the quoted input text form give a text row, and any unknown type string also
     * falls back to a text row.
     */
    override fun getItemViewType(position: Int): Int {
        Logger.d(TAG, "getItemViewType getItemViewType --> " + items[position].type)
        return when (items[position].type) {
            "text" -> TextType
            "input type=\"text\"" -> TextType
            "input type=\"checkbox\"" -> CheckBoxType
            "textarea" -> TextAreaType
            "select" -> SelectBoxType
            "image_upload" -> ImageUploadType
            else -> TextType
        }
    }

    /**
     * Every bind, including rebinds from scrolling or notifyDataSetChanged, appends another holder
     * map to viewHolderType, so that list grows with each bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: PersonalizationItem = items[position]
        when (holder.itemViewType) {
            TextType, TextAreaType -> {
                holder as TextTypeViewHolder
                // The key "view_holder_type" is the only key isAllOptionsOk reads back from these
                // maps.
                val map = HashMap<String, RecyclerView.ViewHolder>()
                map["view_holder_type"] = holder

                viewHolderType.add(map)

                // An empty item.max gives a limit of 998 and hides the counter; a max of "20"
                // gives a 20-character filter and a visible counter. A min or max that is not a
                // whole number makes toInt throw NumberFormatException.
                val maxMagicNumber = 998
                //min and max length for text type personalisation
                val maximumAllowedSize = if (item.max.isEmpty()) maxMagicNumber else item.max.toInt()
                // An empty min becomes -1, so the watcher's length check passes for any text,
                // including empty text.
                val minimumAllowedSize = if (item.min.isEmpty()) -1 else item.min.toInt()
                //Set visibilities
                holder.priceDescription?.visibility = item.price_description?.let { if (it.length == 0) View.GONE else View.VISIBLE } ?: View.VISIBLE //if null for default
                // Only the exact string "1" counts as required; any other value hides the marker.
                holder.requiredText?.visibility = if (item.required == "1") View.VISIBLE else View.GONE
                holder.priceDescription?.visibility = item.price_description?.let { if (it.isEmpty()) View.GONE else View.VISIBLE } ?: View.VISIBLE //if null for default

                //Textarea settings
                holder.numberChar?.visibility = if (maximumAllowedSize != maxMagicNumber) View.VISIBLE else View.GONE

                // A textarea row differs from a plain text row only in showing at least three
                // lines.
                if (holder.itemViewType == TextAreaType) {
                    holder.valueEditText.minLines = 3
                }

                //Set Character max input filters on Edit Text
                val lengthFilters = arrayOfNulls<InputFilter>(1)
                // The filter also applies to text placed by setText below, so a stored value
                // longer than the limit is cut to the limit.
                lengthFilters[0] = InputFilter.LengthFilter(maximumAllowedSize)
                holder.valueEditText.filters = lengthFilters as Array<InputFilter>

                //Handle Text changes (watchers)
                val regex: String = if (item.regex.isNotBlank()) {
                    // A blank regex becomes ".*". The watcher uses matches(), so the whole text
                    // must fit the pattern. An invalid pattern makes Pattern.compile throw
                    // PatternSyntaxException.
                    item.regex.also { Logger.d(TAG, "REGEX : $it") }
                } else {
                    ".*"
                }

                val pattern: Pattern = Pattern.compile(regex)
                // The watcher from the previous bind of this holder is removed before a new one
                // is added.
                (holder.valueEditText.tag as? TextWatcher)?.let { holder.valueEditText.removeTextChangedListener(it) }
                // The watcher is attached before the setText calls below, so that setText runs
                // afterTextChanged for this row. That call recomputes successAllItem[position] and
                // sends the value through valueChanged.
                val valueTextWatcher = ValueTextWatcher(maximumAllowedSize, this, holder, item, minimumAllowedSize, pattern, position)
                holder.valueEditText.addTextChangedListener(valueTextWatcher)
                // The tag holds only this watcher, so the next bind of a recycled holder can find
                // it and remove it.
                holder.valueEditText.tag = valueTextWatcher

                //if the value add to item list automatically it means everything is ok
                if (holder.valueEditText.text.isNullOrEmpty()) {
                    // This reads whatever text the field holds before setText, which on a recycled
                    // holder is the previous row's text. The afterTextChanged call caused by
                    // setText then overwrites this entry from the item's own value.
                    successAllItem[position] = item.required == "0"
                } else {
                    successAllItem[position] = true
                }

                holder.name?.text = item.name
                // defaultX is shown as a hint only and is never written into
                // personalizationJSONArray by this row.
                holder.valueEditText.hint = item.defaultX

                //set to default if in app
                if (!item.value.isNullOrEmpty()) {
                    // Example: a value of "abc" with no min and pattern ".*" is valid, so
                    // valueChanged adds the entry and counts the item's price.
                    holder.valueEditText.setText(item.value)
                } else {
                    holder.valueEditText.setText("")
                }
                // A null price_description gives null text, matching the visibility default set
                // above.
                holder.priceDescription?.text = item.price_description?.toHtmlSpanned()
            }
            SelectBoxType -> {
                holder as SelectBoxTypeViewHolder

                val map = HashMap<String, RecyclerView.ViewHolder>()
                map["view_holder_type"] = holder
                viewHolderType.add(map)
                //Set Visibilities
                holder.priceDescription?.visibility = item.price_description?.let { if (it.length == 0) View.GONE else View.VISIBLE } ?: View.VISIBLE //if null for default
                holder.requiredText?.visibility = if (item.required == "1") View.VISIBLE else View.GONE

                holder.priceDescription?.visibility = item.price_description?.let { if (it.length == 0) View.GONE else View.VISIBLE } ?: View.VISIBLE //if null for default

                holder.name?.text = item.name
                val options = mutableListOf<String>()
                // An empty value falls back to defaultX. A null value makes the isEmpty check
                // false, so the chain yields null, which becomes "". Example: a value of "" with a
                // defaultX of "Choose" shows "Choose" first; a null value shows an empty first
                // option.
                val defaultOption = (if (item.value?.isEmpty() == true) item.defaultX else item.value) ?: ""


                // The first spinner entry is the default or saved value. Option names equal to it
                // are skipped so it appears only once, and null option names are added as "".
                options.add(defaultOption)

                if (item.options != null) {
                    item.options?.forEachIndexed { _, itemNew ->
                        if (itemNew.name != defaultOption) { //don't add default two times to list
                            options.add(itemNew.name ?: "");
                        }
                    }
                }
                // The spinner adapter is set only when the spinner and its context exist, so a
                // missing spinner leaves the row without choices.
                holder.spinner?.context?.let { context ->

                    val adapter = ArrayAdapter(context, R.layout.item_personalization_spinner_text, options.toList())
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    holder.spinner?.adapter = adapter
                }

                // A new flag is made on each bind, so the first onItemSelected call after this
                // bind, which is the spinner reporting its starting selection, is treated as the
                // initial call.
                val isFirst = Ref.BooleanRef()
                isFirst.element = true
                // Assigning a new listener replaces the one from the holder's previous bind, so
                // only this row's item and position receive the selections.
                holder.spinner?.onItemSelectedListener = SpinnerItemSelectedListener(isFirst, holder, item, options, this, position)
            }
            ImageUploadType -> {
                //Image Upload
                Logger.d(TAG, "image upload verileri burda basılacak.")
                holder as ImageUploadTypeViewHolder
                val map = HashMap<String, RecyclerView.ViewHolder>()
                map["view_holder_type"] = holder
                viewHolderType.add(map)

                //Handle listeners
                val context: Context = holder.name?.context ?: VelvaniaApplication.getContext()
                holder.requiredText?.visibility = if (item.required == "1") View.VISIBLE else View.GONE

                holder.name?.text = item.name

                if (CustomerValues.isCurrentLanguageRTL) {
                    holder.name?.gravity = Gravity.END
                }

                // The lambda captures position from this bind, so the callback reports the
                // position the row had when it was bound.
                holder.selectOrChangeButton?.setOnClickListener {
                    Log.e("TAG", "select or change button")
                    imageUploadSelected(item, position)
                }
                // A non-blank value is loaded into the image view by Glide and the button offers a
                // change; otherwise the button offers a pick.
                if (item.value.isNullOrBlank().not()) {
                    holder.requiredTextMessage?.visibility = View.GONE
                    holder.selectOrChangeButton?.text = context.getString(R.string.change_image)
                    holder.imageView?.let { imageView ->
                        Glide.with(imageView).load(item.value).into(imageView)
                    }
                } else {
                    holder.selectOrChangeButton?.text = context.getString(R.string.pick_image)
                }

                // Only required image rows have their price counted. An optional row with a value
                // is written to the array, but the branch below takes its price out of the total.
                val addedSuccess = item.required == "1"
                // A required row is ready only with a non-empty value; an optional row is always
                // ready, even when empty.
                val requiredReady: Boolean =
                    if (item.required == "1") {
                        //If item.value is null then requiredReady is false.
                        item.value != null && item.value!!.length > 0
                    } else {
                        true
                    }
                if (requiredReady) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("name", item.name)
                        jsonObject.put("value", item.value)
                        jsonObject.put("index", item.index)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // When the row already has an entry, the entry with the same index and name is
                    // replaced if a value exists, or removed if the value is empty, as with an
                    // optional row that was cleared.
                    if (items[position].isDataIncluded) {
                        for (i in 0 until personalizationJSONArray.length()) {
                            try {
                                if (personalizationJSONArray.getJSONObject(i).getString("index") == item.index &&
                                    personalizationJSONArray.getJSONObject(i).getString("name") == item.name &&
                                    (item.value != null && item.value!!.length > 0)
                                ) {
                                    personalizationJSONArray.put(i, jsonObject)
                                    items[position].isDataIncluded = true
                                    break
                                } else if (personalizationJSONArray.getJSONObject(i).getString("index") == item.index &&
                                    personalizationJSONArray.getJSONObject(i).getString("name") == item.name) {
                                    // The !! throws if Tool.RemoveJSONArray returns null.
                                    personalizationJSONArray = Tool.RemoveJSONArray(personalizationJSONArray, i)!!
                                    items[position].isDataIncluded = false
                                    break
                                }
                            } catch (e: JSONException) {
                                Logger.d(TAG, e.message)
                            }
                        }
                    } else {
                        // An optional row with no value adds no entry.
                        if (item.value != null && item.value!!.length > 0) {
                            personalizationJSONArray.put(jsonObject)
                            items[position].isDataIncluded = true
                        }
                    }

                    //Price total changes
                    if (addedSuccess) {
                        if (!items[position].isPriceIncluded) {
                            priceTotal += items[position].price
                            items[position].isPriceIncluded = true
                        }
                    } else {
                        if (items[position].isPriceIncluded) {
                            priceTotal -= items[position].price
                            items[position].isPriceIncluded = false
                        }
                    }
                } else {
                    //Check the is item item.value included?
                    if (items[position].isDataIncluded) {
                        // A required row without a value takes its earlier entry, if any, out of
                        // the array.
                        for (i in 0 until personalizationJSONArray.length()) {
                            try {
                                if (personalizationJSONArray.getJSONObject(i).getString("index") == item.index &&
                                    personalizationJSONArray.getJSONObject(i).getString("name") == item.name) {
                                    personalizationJSONArray = Tool.RemoveJSONArray(personalizationJSONArray, i)!!
                                    items[position].isDataIncluded = false
                                    break
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    //Check price included if not remove it.
                    if (items[position].required != "1" && items[position].isPriceIncluded) {
                        priceTotal -= items[position].price
                        items[position].isPriceIncluded = false
                    }
                }
                // Image-upload readiness comes only from requiredReady; the picker callback has to
                // lead to a rebind for this to change.
                successAllItem[position] = requiredReady
                //Notify price listener
                if (priceTotal != priceTotalHelper) {
                    priceChangeListener?.onPriceChanged(priceTotal)
                }
                priceTotalHelper = priceTotal
                Logger.d(TAG, "Personalization Json array : $personalizationJSONArray")
                Logger.d(TAG, "Total Price : $priceTotal")
            }
            CheckBoxType -> {
                holder as CheckBoxTypeViewHolder
                // The old listener is removed first, so setting isChecked from stored data below
                // does not fire the previous bind's listener against that bind's JSON object.
                holder.cbProductType?.setOnCheckedChangeListener(null)

                // This object is stored in personalizationJSONArray below and is also captured by
                // the checked-change listener. A later tap therefore changes the value of the
                // stored entry itself.
                val jsonObject = JSONObject()

                holder.cbProductType?.text = item.name

                //Put new view holder to 'view holder array'
                val map = HashMap<String, RecyclerView.ViewHolder>()
                map["view_holder_type"] = holder

                viewHolderType.add(map)

                //Checked state depends on whether an item was clicked before
                if (selectedPosition != -1) { //clicked
                    if (selectedPosition == position) {
                        holder.cbProductType?.isChecked = true
                        jsonObject.put("value", "1")
                    } else {
                        holder.cbProductType?.isChecked = false
                        jsonObject.put("value", "0")
                    }
                } else { //not clicked
                    // Before any tap, a row is checked only when its value is exactly "1". A null
                    // value is put as-is, which leaves the entry without a value key, because
                    // JSONObject.put with null removes the mapping.
                    if (item.value == "1") {
                        holder.cbProductType?.isChecked = true
                    } else holder.cbProductType?.isChecked = false //set the true value
                    //set old value that comes from personalization list
                    jsonObject.put("value", item.value)
                    Logger.d(TAG, "For not click position " + position + " and item " + personalizationJSONArray.length() + " value: " + item.value + ", name: " + item.name + " and " + item.index)
                }
                jsonObject.put("name", item.name)
                jsonObject.put("index", item.index)

                // A required checkbox row stays not ready here whatever its state; isAllOptionsOk
                // instead looks at whether the box is checked.
                successAllItem[position] = item.required == "0"

                // A tap changes only the entry's value; item.value and selectedPosition stay the
                // same, so a later rebind sets the checked state from them again.
                holder.cbProductType?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    holder.cbProductType?.isChecked = isChecked

                    jsonObject.put("value", if (isChecked) "1" else "0")
                }

                //Register data to return: this row's entry is replaced, or appended when the array
                // has none yet, as when a sheet is opened again on the same items.
                var entryIndex = -1
                for (i in 0 until personalizationJSONArray.length()) {
                    try {
                        if (personalizationJSONArray.getJSONObject(i).getString("index") == item.index &&
                            personalizationJSONArray.getJSONObject(i).getString("name") == item.name) {
                            entryIndex = i
                            break
                        }
                    } catch (e: JSONException) {
                        Logger.d(TAG, e.message)
                    }
                }
                // The row's entry is matched on index and name, so a rebind keeps one entry per
                // checkbox row.
                if (entryIndex >= 0) personalizationJSONArray.put(entryIndex, jsonObject) else personalizationJSONArray.put(jsonObject)
            }
        }
    }

    /**
     * Any view type outside the five constants gets the text layout, matching the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            TextType, TextAreaType -> TextTypeViewHolder(inflater.inflate(R.layout.item_personalization_text, viewGroup, false))
            SelectBoxType -> SelectBoxTypeViewHolder(inflater.inflate(R.layout.item_personalization_select, viewGroup, false))
            ImageUploadType -> ImageUploadTypeViewHolder(inflater.inflate(R.layout.item_personalization_image_upload, viewGroup, false))
            CheckBoxType -> CheckBoxTypeViewHolder(inflater.inflate(R.layout.item_personalization_checkbox, viewGroup, false))
            else -> TextTypeViewHolder(inflater.inflate(R.layout.item_personalization_text, viewGroup, false))
        }
    }

    inner class CheckBoxTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var cbProductType: CheckBox? = v.findViewById(R.id.cb_product_type)

        /**
         * Calling this handler with a view stores this holder's current adapter position as
         * selectedPosition and rebinds every row.
         */
        private val checkHandler: (v: View) -> Unit = CheckHandler(this@PersonalizationAdapter, this)

    }

    /**
     * Views missing from the layout stay null; the name and button get the bold face, and the
     * button also gets the app's main color.
     */
    private class ImageUploadTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var imageView: ImageView? = v.findViewById(R.id.image_view)
        var selectOrChangeButton: Button? = v.findViewById(R.id.select_or_change_button)
        var name: TextView? = v.findViewById(R.id.name)
        var requiredText: TextView? = v.findViewById(R.id.required_text)
        var requiredTextMessage: TextView? = v.findViewById(R.id.required_text_message)

        init {
            name?.apply {
                this.typeface = TypeFace.getBold()
            }
            selectOrChangeButton?.apply {
                this.typeface = TypeFace.getBold()
            }
            selectOrChangeButton?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        }
    }

    /**
     * Casting with as throws if an id is missing from the layout, so these fields are never null
     * once the holder is built, even though their types allow null.
     */
    private class SelectBoxTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var spinner: Spinner? = v.findViewById<View>(R.id.spinner) as Spinner
        var name: TextView? = v.findViewById<View>(R.id.name) as TextView
        var priceDescription: TextView? = v.findViewById<View>(R.id.price_description) as TextView
        var requiredText: TextView? = v.findViewById<View>(R.id.required_text) as TextView
        var requiredTextMessage: TextView? = v.findViewById<View>(R.id.required_text_message) as TextView

        init {
            name?.apply {
                this.typeface = TypeFace.getBold()
            }
            priceDescription?.apply {
                this.typeface = TypeFace.getBold()
            }
        }
    }

    /**
     * valueEditText and textInputLayout are required views; findViewById returning null for either
     * throws when the holder is built.
     */
    private class TextTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var name: TextView? = v.findViewById<View>(R.id.name) as TextView
        var valueEditText: TextInputEditText = v.findViewById(R.id.value_edit_text)
        var priceDescription: TextView? = v.findViewById<View>(R.id.price_description) as TextView
        var requiredText: TextView? = v.findViewById<View>(R.id.required_text) as TextView
        var numberChar: TextView? = v.findViewById<View>(R.id.number_char) as TextView
        var textInputLayout: TextInputLayout = v.findViewById(R.id.text_input_layout)

        init {
            name?.apply {
                this.typeface = TypeFace.getBold()
            }
            valueEditText.typeface = TypeFace.getMedium()
            priceDescription?.apply {
                this.typeface = TypeFace.getBold()
            }
            numberChar?.apply {
                this.typeface = TypeFace.getBold()
            }
        }
    }

    /**
     * These constants are returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TextType = 0
        private const val TextAreaType = 1
        private const val SelectBoxType = 2
        private const val ImageUploadType = 3
        private const val CheckBoxType = 4

        /**
         * This list is shared by all adapter instances and filled in bind order.
         */
        private var viewHolderType: ArrayList<HashMap<String, RecyclerView.ViewHolder>> = ArrayList()

        /**
         * clear empties only viewHolderType; successAllItem keeps its current values.
         */
        fun clear() {
            viewHolderType = ArrayList<HashMap<String, RecyclerView.ViewHolder>>()
        }

        //Checks all items in personalization section is ok, The function returns true when all inputs are ok
        fun isAllOptionsOk(): Boolean {

            successAllItem.forEachIndexed { _, _ ->
            }

            // Index i of successAllItem is used to read viewHolderType, so both lists must line
            // up. successAllItem is indexed by adapter position. viewHolderType is indexed by the
            // order of bind calls. The first row that isn't ready shows its required message and
            // the check returns false.
            successAllItem.forEachIndexed { i, bool ->
                if (!bool) {
                    // A text row that is not ready shows the required message as its
                    // TextInputLayout error.
                    if (viewHolderType[i]?.getValue("view_holder_type") is TextTypeViewHolder) {
                        with((viewHolderType[i]?.getValue("view_holder_type") as TextTypeViewHolder).textInputLayout) {
                            error = (viewHolderType[i]?.getValue("view_holder_type") as TextTypeViewHolder).textInputLayout.context?.getString(R.string.required_field_cannot_be_empty).orEmpty()
                        }
                        return false
                    } else if (viewHolderType[i]?.getValue("view_holder_type") is SelectBoxTypeViewHolder) {
                        (viewHolderType[i]?.getValue("view_holder_type") as SelectBoxTypeViewHolder).requiredTextMessage?.visibility = View.VISIBLE
                        return false
                    } else if (viewHolderType[i]?.getValue("view_holder_type") is ImageUploadTypeViewHolder) {
                        (viewHolderType[i]?.getValue("view_holder_type") as ImageUploadTypeViewHolder).requiredTextMessage?.visibility = View.VISIBLE
                        return false
                    } else if (viewHolderType[i]?.getValue("view_holder_type") is CheckBoxTypeViewHolder) {
                        val checkBox = (viewHolderType[i]?.getValue("view_holder_type") as CheckBoxTypeViewHolder)
                        // A checked checkbox has its error cleared and does not stop the scan; an
                        // unchecked one shows the required message and the check returns false.
                        if (checkBox.cbProductType?.isChecked == false) {
                            with(checkBox.cbProductType) {
                                return if (this == null) {
                                    false
                                } else {
                                    this.error = this.context?.getString(R.string.required_field_cannot_be_empty).orEmpty()
                                    false
                                }
                            }
                        } else checkBox.cbProductType?.apply {
                            error = null
                        }
                    }
                }
            }
            // This is reached when every slot is true, or when every false slot belongs to a
            // checked checkbox row.
            return true
        }

        /**
         * Set by the adapter's init; reading it before any adapter has been built throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var successAllItem: BooleanArray

    }

    /**
     * Puts the row's current value into personalizationJSONArray (or takes it out when empty),
     * counts its price while it holds a value, and tells the listener when the total changed.
     */
    private fun valueChanged(position: Int, item: PersonalizationItem, value: String) {
        // An empty value is saved as "" on the item, so a row whose text was rejected shows
        // nothing on its next bind.
        item.value = value
        // Any old entry is removed before a new one is added, so an edited row's entry moves to
        // the end of the array.
        for (i in 0 until personalizationJSONArray.length()) {
            val entry = personalizationJSONArray.optJSONObject(i) ?: continue
            if (entry.optString("index") == item.index && entry.optString("name") == item.name) {
                personalizationJSONArray = Tool.RemoveJSONArray(personalizationJSONArray, i)!!
                break
            }
        }
        item.isDataIncluded = value.isNotEmpty()
        if (item.isDataIncluded) {
            personalizationJSONArray.put(JSONObject().put("name", item.name).put("value", value).put("index", item.index))
        }
        // Here the price counts while the row has data, whatever its required flag. Example: with
        // a price of 2.5 and a total of 0, typing "ab" reports 2.5, and clearing the text reports
        // 0 again.
        if (item.isDataIncluded && !item.isPriceIncluded) {
            priceTotal += item.price
            item.isPriceIncluded = true
        } else if (!item.isDataIncluded && item.isPriceIncluded) {
            priceTotal -= item.price
            item.isPriceIncluded = false
        }
        if (priceTotal != priceTotalHelper) {
            priceChangeListener?.onPriceChanged(priceTotal)
        }
        priceTotalHelper = priceTotal
    }

    /**
     * A text row is ready when it is empty and optional, or when its text is at least min long
     * and matches the row's pattern; the counter shows the length against max.
     */
    private class ValueTextWatcher(
        private val maximumAllowedSize: Int,
        private val adapter: PersonalizationAdapter,
        private val holder: TextTypeViewHolder,
        private val item: PersonalizationItem,
        private val minimumAllowedSize: Int,
        private val pattern: Pattern,
        private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Runs on every edit and on each setText made during binding.
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            // Example: three characters with a limit of 20 show "3/20".
            holder.numberChar?.text = "${text.length}/$maximumAllowedSize"
            val valid = text.length >= minimumAllowedSize && pattern.matcher(text).matches()
            // Empty text is ready only for optional rows; non-empty text must pass both the min
            // length and the pattern.
            val ready = if (text.isEmpty()) item.required == "0" else valid
            // The bounds check skips the write when a newer adapter with fewer items has sized the
            // shared array smaller.
            if (position < successAllItem.size) successAllItem[position] = ready
            // An empty required field gets no error here; only isAllOptionsOk marks it.
            holder.textInputLayout.error = if (ready || text.isEmpty()) null
                else holder.textInputLayout.context.getString(R.string.required_field_cannot_be_empty)
            // Text that is not valid is sent as "", which removes the entry. Example: pattern
            // "[0-9]+" with "12a" removes it, and "12" adds it.
            adapter.valueChanged(position, item, if (valid) text else "")
        }
    }

    /**
     * The first call is the spinner showing its starting option; it only records that option. A
     * row is ready once a real option (not the empty default) is chosen, or when it is optional.
     */
    private class SpinnerItemSelectedListener(
        private val isFirst: Ref.BooleanRef,
        private val holder: SelectBoxTypeViewHolder,
        private val item: PersonalizationItem,
        private val options: List<String>,
        private val adapter: PersonalizationAdapter,
        private val position: Int
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
            // A position outside the options list gives an empty value.
            val value = options.getOrNull(selected) ?: ""
            // The starting entry counts as an option only when it equals a real option's name, as
            // when a saved choice such as "Red" is shown first.
            val isOption = item.options?.any { it.name == value } == true
            if (isFirst.element) {
                isFirst.element = false
                // On the first call, a starting entry that is not a real option is ignored,
                // leaving readiness and the array as the bind left them.
                if (!isOption) return
            }
            // A placeholder choice keeps a required row not ready and sends "", which removes the
            // row's entry.
            if (position < successAllItem.size) successAllItem[position] = isOption || item.required == "0"
            if (isOption) holder.requiredTextMessage?.visibility = View.GONE
            adapter.valueChanged(position, item, if (isOption) value else "")
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Checkbox rows act as one choice: a tap marks this row as the chosen one and rebinds the
     * rows.
     */
    private class CheckHandler(
        private val adapter: PersonalizationAdapter,
        private val holder: RecyclerView.ViewHolder
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            // holder.adapterPosition is -1 when the holder is not bound, which puts the checkbox
            // rows back into using their stored values.
            adapter.selectedPosition = holder.adapterPosition
            // A full rebind also appends every bound holder to viewHolderType again.
            adapter.notifyDataSetChanged()
        }
    }
}
