/*
 * Lists the image files in the app folder on external storage as a three-column grid, newest
 * first, and opens PixPhotoViewActivity for a tapped file. loadPhotoFiles builds the list; while
 * scanning, it deletes any file matching the app_click_file name plus ".png", then asks the media
 * scanner to rescan the folder. setupAdapter binds the list, and updateEmptyState switches between
 * the grid and the "not found" view. The list is rebuilt after the viewer reports a deletion, and
 * compared by size on each resume.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

import unnamed.CrashHandler;
import unnamed.PhotoBaseActivity;
import unnamed.OnPhotoSelectedListener;
import unnamed.PhotoListAdapter;

@SuppressLint({"WrongConstant", "ResourceType", "NewApi", "StaticFieldLeak"})
public class MyPixCreatePhotosActivity extends PhotoBaseActivity {
    // Built anew by each setupAdapter call; refreshPhotos uses whichever instance is current.
    PhotoListAdapter photoAdapter = null;
    // The same list object is held by the adapter, so in-place edits show after a refresh, while a
    // new list needs a new adapter.
    ArrayList<File> photoFiles;
    RecyclerView photoList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pix_photos);
        // Replaces the handler for every thread in the process, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        findViewById(R.id.relDataNotFound).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        photoList = findViewById(R.id.recyclerMyPhotos);
        photoList.setLayoutManager(new GridLayoutManager(this,3));
        // Must be loaded before setupAdapter, which passes the list to the adapter and calls
        // updateEmptyState on it.
        photoFiles = loadPhotoFiles();
        setupAdapter();
    }

    // An empty list hides the grid and shows the "not found" view; one or more files do the
    // reverse.
    private void updateEmptyState() {
        if (photoFiles.size() > 0) {
            photoList.setVisibility(View.VISIBLE);
            findViewById(R.id.relDataNotFound).setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.GONE);
            findViewById(R.id.relDataNotFound).setVisibility(View.VISIBLE);
        }
    }
    // Each tap passes the file's path as the "uriImage" extra. Request code 1 is what
    // onActivityResult checks for.
    private void setupAdapter() {
        photoAdapter = new PhotoListAdapter(this, photoFiles,new OnPhotoSelectedListener() {
            @Override
            public void onPhotoSelected(String photoPath) {
                Intent intent = new Intent(MyPixCreatePhotosActivity.this, PixPhotoViewActivity.class);
                intent.putExtra("uriImage", photoPath);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        photoList.setAdapter(photoAdapter);
        updateEmptyState();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the viewer; RESULT_OK means a photo was deleted, so the list is
        // rebuilt.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A new list object replaces the old one, so a new adapter is built. Refreshing the
            // old adapter would keep showing the old list.
            this.photoFiles = loadPhotoFiles();
            setupAdapter();
        }
    }
    @Override
    protected void onResume() {
        // Also runs right after onCreate and after onActivityResult, where the counts match and
        // nothing changes. Only a change in count is detected: deleting one file and adding
        // another looks the same. clear plus addAll keeps the adapter's list object, so
        // refreshPhotos is enough.
        ArrayList<File> loadPhotos = loadPhotoFiles();
        if (this.photoFiles.size() != loadPhotos.size()) {
            this.photoFiles.clear();
            this.photoFiles.addAll(loadPhotos);
            refreshPhotos();
        }
        super.onResume();
    }
    // The adapter holds photoFiles itself, so refresh shows the list as it now is.
    private void refreshPhotos() {
        photoAdapter.refresh();
        updateEmptyState();
    }
    // Joins the storage root and the app_folder string with no separator added. For example, a
    // root of "/storage/emulated/0" and "/Photos" give "/storage/emulated/0/Photos". A value
    // without a leading "/" would run into the root's last name.
    public ArrayList<File> loadPhotoFiles() {
        ArrayList<File> list = new ArrayList<>();

        String path = Environment.getExternalStorageDirectory().toString();
        String app_folder = getString(R.string.app_folder);
        File folder = new File(path + app_folder);

        // listFiles() returns null if the folder is missing or cannot be read; then nothing is
        // listed.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File listOfFile : files) {
                // Only plain files directly in the folder are taken; subfolders are skipped.
                if (listOfFile.isFile()) {

                    // Such a file is deleted instead of listed, and the result of the delete is
                    // not checked.
                    if (listOfFile.getPath().contains(getString(R.string.app_click_file)+".png")) {
                        listOfFile.delete();
                    } else {
                        list.add(listOfFile);
                    }
                }
            }
        }
        // Sorts newest first: a file modified at time 2000 comes before one at 1000. Long.compare
        // avoids the overflow that subtracting timestamps into an int could cause.
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });
        // Broadcasts a media scan for the folder on every load, so media indexes reflect files
        // deleted above or in the viewer.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(folder)));
        return list;
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
