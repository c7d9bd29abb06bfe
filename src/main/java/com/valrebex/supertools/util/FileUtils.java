/*
 * Helpers for the app's external data directory and for turning a Bitmap into JPEG bytes.
 */
package com.valrebex.supertools.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FileUtils {
	public static String getAppDataDir(){
		// Relative fallback path, used when external storage is not mounted.
		String path = "/Android/data/com.valrebex.supertools/";
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			path = Environment.getExternalStorageDirectory().getPath()+"/Android/data/com.valrebex.supertools/";
		}
		
		File file = new File(path);
		
		if(!file.exists())
		{
			file.mkdirs();
		}
		
		return file.getPath();
	}
	
	public static byte[] compressBitmap(Bitmap bitmap, boolean recyle) {
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        // JPEG at quality 50 of 100; recycling afterwards is allowed because the bytes are already
        // in the stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
        if (recyle) {
            bitmap.recycle();
        }
        
        byte[] imageBytes = bStream.toByteArray();
        try {
            bStream.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
		
		return imageBytes;
	}
	
}
