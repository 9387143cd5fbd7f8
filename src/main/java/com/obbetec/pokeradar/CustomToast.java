/*
 * Builds and shows styled Android toasts, centred vertically, with a background colour from
 * R.color.GRANDIENT_START and white message text. The four static methods repeat the same steps
 * and differ only in duration (long or short) and in whether the message is a string or an int
 * code. None of them keeps any state. A null context skips the toast entirely.
 */
package com.obbetec.pokeradar;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast
{
    public static void CreateSuccessToast(Context context_, String message_)
    {
        // Only this variant logs when the context is null; the other three return silently.
        if (context_ != null)
        {
            Toast toast =  Toast.makeText(context_,
                    message_, Toast.LENGTH_LONG);
            // Zero x and y offsets leave the toast exactly where the vertical-centre gravity puts
            // it.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            View view = toast.getView();
            view.setBackgroundColor(context_.getResources().getColor(R.color.GRANDIENT_START));

            // android.R.id.message is the framework's text view inside the default toast layout,
            // so the white colour is applied to the message text itself rather than to the whole
            // view.
            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(context_.getResources().getColor(R.color.WHITE));
            toast.show();
        } else
        {
            Log.e("context", "null");
        }
    }

    public static  void CreateErrorToast(Context context_, String message_)
    {
        if( context_ != null)
        {
            Toast toast = Toast.makeText(context_,
                    message_, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            View view = toast.getView();
            view.setBackgroundColor(context_.getResources().getColor(R.color.GRANDIENT_START));

            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(context_.getResources().getColor(R.color.WHITE));

            toast.show();
        }
    }

    public static  void CreateErrorToastShortTime(Context context_, String message_)
    {
        if( context_ != null)
        {
            // LENGTH_SHORT is the only difference from the long error toast above.
            Toast toast = Toast.makeText(context_,
                    message_, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            View view = toast.getView();
            view.setBackgroundColor(context_.getResources().getColor(R.color.GRANDIENT_START));

            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(context_.getResources().getColor(R.color.WHITE));

            toast.show();
        }
    }

    public static  void CreateErrorToast(Context context_,int cod_)
    {
        if( context_ != null)
        {
            // The int is shown as its plain decimal digits, so 12 becomes the text "12".
            String message_ = String.valueOf(cod_);

            Toast toast = Toast.makeText(context_,
                    message_, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            View view = toast.getView();
            view.setBackgroundColor(context_.getResources().getColor(R.color.GRANDIENT_START));

            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(context_.getResources().getColor(R.color.WHITE));



            toast.show();
        }
    }
}
