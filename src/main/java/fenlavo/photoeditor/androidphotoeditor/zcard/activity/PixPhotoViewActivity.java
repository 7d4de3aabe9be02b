/*
 * Shows one saved photo, given as a file path in the "uriImage" extra, in a zoomable
 * TouchImageView. Buttons go back, share the photo through a FileProvider URI, or delete the file
 * after a yes/no dialog. A confirmed delete returns RESULT_OK, which makes
 * MyPixCreatePhotosActivity reload its list.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.ortiz.touchview.TouchImageView;

import java.io.File;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

import unnamed.CrashHandler;
import unnamed.PhotoBaseActivity;
import unnamed.ShareHelper;

public class PixPhotoViewActivity extends PhotoBaseActivity {
    Uri imageUri;
    TouchImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix_photo_view);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        photoView = findViewById(R.id.iv_create_image);
        // The "uriImage" extra is a plain file path. Uri.parse of a path gives a URI with no
        // scheme, which setImageURI reads as a path; the share sends the file through the
        // FileProvider.
        imageUri = Uri.parse(getIntent().getStringExtra("uriImage"));
        photoView.setImageURI(imageUri);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority string must match a provider declared by the app. getUriForFile
                // throws IllegalArgumentException for a file outside that provider's configured
                // paths. For a scheme-less parse, imageUri.getPath() gives back the original file
                // path.
                ShareHelper.share(PixPhotoViewActivity.this, getString(R.string.txt_app_share_info),
                        FileProvider.getUriForFile(PixPhotoViewActivity.this, "fenlavo.photoeditor.androidphotoeditor.zcard.provider", new File(imageUri.getPath())));
            }
        });
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PixPhotoViewActivity.this);
                dialog.setContentView(R.layout.delete_pix_dialog_view);
                // Dialog width is 90% of the screen, e.g. 1080 px wide gives 972. The -2 height is
                // WRAP_CONTENT.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * .9);
                dialog.getWindow().setLayout(width, -2);

                dialog.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Deletes by the raw extra rather than imageUri. The result is not
                        // checked, so the success toast shows even if the delete fails.
                        new File(getIntent().getStringExtra("uriImage")).delete();
                        Toast.makeText(PixPhotoViewActivity.this, getString(R.string.txt_file_delete_successfully), Toast.LENGTH_SHORT).show();
                        // -1 is RESULT_OK, the value the listing's onActivityResult checks before
                        // rebuilding.
                        PixPhotoViewActivity.this.setResult(-1, new Intent());
                        finish();
                    }
                });

                dialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // No result is set here, so the caller gets RESULT_CANCELED and only its onResume size
        // check notices changes.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
