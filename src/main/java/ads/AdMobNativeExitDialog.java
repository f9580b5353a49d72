/*
 * Builds the exit dialog on top of the shared native-ad view. The parent constructor inflates the
 * exit layout and wires the ad view and the close button. This constructor then colors the views
 * from BuildConfig color strings and makes the exit button finish the activity that LoadNativeAd
 * stored.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.unity3d.player.BuildConfig;
import com.unity3d.player.R;

/**
 * The exit dialog over the game: a title asking whether to exit, the native ad, an exit button
 * that finishes the activity the ad was loaded for, and a button that closes the dialog.
 */
public class AdMobNativeExitDialog extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.native_exit_dialog);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // BuildConfig color fails construction of the whole view.
        setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BACKGROUND_COLOR));
        findViewById(R.id.exit_card).setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR));
        ((TextView) findViewById(R.id.exit_title)).setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_TITLE_COLOR));
        // Both buttons take the same colors, and the close button keeps the listener the parent
        // constructor gave it.
        for (int id : new int[] {R.id.exit_button, R.id.close_button}) {
            TextView button = findViewById(id);
            button.setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_COLOR));
            button.setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR));
        }
        // LoadNativeAd must have run before this button is clicked, because activity stays null
        // until then.
        findViewById(R.id.exit_button).setOnClickListener(v -> activity.finish());
    }
}
