// Stand-in for Toasty (es.dmoral.toasty, com.github.GrenderG:Toasty), which no registry serves:
// the error, success, warning and info toasts the app shows, each a plain toast coloured by its kind.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds error, success, warning and info toasts, each a rounded text label in a fixed colour;
 * every overload ends in the private custom method, which makes that label and sets it as the
 * toast's view. Unlike Toasty, which shows the kind's icon by default, this stub shows no icon.
 */
public class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, ERROR_COLOR, Color.WHITE, duration);
    }

    public static Toast success(Context context, int message) {
        return success(context, context.getString(message));
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, SUCCESS_COLOR, Color.WHITE, duration);
    }

    public static Toast warning(Context context, int message) {
        return warning(context, context.getString(message));
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, WARNING_COLOR, Color.BLACK, duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, INFO_COLOR, Color.WHITE, Toast.LENGTH_SHORT);
    }

    // The text toast carries the message (a null message shows as empty); its view is a rounded
    // label in the kind's colour.
    private static Toast custom(Context context, CharSequence message, int backgroundColor, int textColor, int duration) {
        if (message == null) message = "";
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(24 * density);

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int horizontal = (int) (24 * density);
        int vertical = (int) (12 * density);
        text.setPadding(horizontal, vertical, horizontal, vertical);
        text.setBackground(background);

        toast.setView(text);
        return toast;
    }
}
