package fenlavo.photoeditor.androidphotoeditor.zcard.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's icon view for tabs and buttons: a plain ImageView.
 */
public class TintableImageView extends ImageView {
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        // Layout inflation uses this constructor, passing the XML attributes.
        super(context, attrs);
    }
}
