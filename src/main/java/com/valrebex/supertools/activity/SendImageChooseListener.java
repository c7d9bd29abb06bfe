/*
 * Serves the image-source dialog's buttons. The camera button starts a capture that writes into a
 * file created by the activity, using request code 2. The gallery button starts an image picker
 * with request code 1. These codes are what tell the two results apart when they return to the
 * activity.
 */
package com.valrebex.supertools.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valrebex.supertools.R;

import java.io.IOException;

class SendImageChooseListener implements View.OnClickListener {
    final SendImageMomentsActivity activity;

    SendImageChooseListener(SendImageMomentsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                try {
                    // If the image file cannot be created, the IOException is only printed and no
                    // camera starts, but the dialog is still dismissed below.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.createImageFile()));
                    activity.startActivityForResult(cameraIntent,
                            2);
                } catch (IOException e) {
                    // Error occurred while creating the File
                    e.printStackTrace();
                }
                break;
            case R.id.galery:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                activity.startActivityForResult(intent, 1);
                break;
        }

        // Runs after every click, including an id that matches neither case.
        activity.dialog.dismiss();
    }
}
