/*
 * Turns a chosen or captured picture into a displayable bitmap. getPathFromUri resolves a Uri to a
 * file path, loadBitmap decodes it at a reduced size, and getDegree with rotateBitmap turns it
 * upright by its EXIF orientation. getPicDir gives the capture folder, and notifyGallery and
 * deleteFile act on a path afterwards. Every method that takes a path treats null as nothing to
 * do.
 */
package com.valrebex.supertools.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class ImageUtils {

	/** The folder that taken pictures are saved in, created when missing. */
	public static File getPicDir() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "SuperTools");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** The picture at path, scaled down by powers of two to about twice the screen's width; null when unreadable. */
	public static Bitmap loadBitmap(Context context, String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass only fills outWidth and outHeight and allocates no pixels. An unreadable file
		// leaves outWidth at -1, so the loop below doesn't run and the second decode returns null.
		BitmapFactory.decodeFile(path, options);
		int maxWidth = 2 * AppHelper.getScreenWidth(context);
		options.inSampleSize = 1;
		// Example: a 1080-pixel screen gives maxWidth 2160. A 4000-wide picture fails at sample 1
		// and passes at 2 (2000), so it is decoded 2000 wide.
		while (options.outWidth / options.inSampleSize > maxWidth) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** The clockwise rotation in degrees that the picture's EXIF orientation asks for. */
	public static int getDegree(String path) {
		if (path == null) {
			return 0;
		}
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			// Any other value, including mirrored orientations, is left unrotated.
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// The filter flag smooths the turned pixels; at 90 or 270 degrees width and height swap.
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
				matrix, true);
		// createBitmap can return its input. The old bitmap is freed only when a new one was made,
		// so the caller must use the returned bitmap from then on.
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}

	/** The file path behind a file, content or document Uri; null when it has none. */
	public static String getPathFromUri(Context context, Uri uri) {
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// A document id has the form "type:rest". The part after the colon is a path relative
			// to the external storage directory for the first authority and an image _ID for the
			// second.
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
			if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.Media._ID + "=?", new String[] { split[1] });
			}
			return null;
		}
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		}
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/** The _data column of the first row that the query finds; null when none. */
	public static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, selection,
				selectionArgs, null);
		if (cursor == null) {
			return null;
		}
		try {
			// getColumnIndexOrThrow fails if the provider gives no _data column; the cursor is
			// closed either way.
			return cursor.moveToFirst() ? cursor.getString(
					cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		} finally {
			cursor.close();
		}
	}

	/** Asks the media scanner to add the picture at path to the gallery. */
	public static void notifyGallery(Context context, String path) {
		if (path != null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(new File(path))));
		}
	}

	public static void deleteFile(String path) {
		if (path != null) {
			new File(path).delete();
		}
	}
}
