/*
 * Writes a bitmap as a JPEG file named bitName into an images folder under the app's private files
 * directory.
 */
package com.example.kangsendmall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static File saveFile;

    public static String saveBitmap(String bitName,Bitmap bitmap,Context context) {
        Log.d("Save Bitmap", "Ready to save picture");
        String SDPath = context.getFilesDir() + "/images/";
        Log.d("Save Bitmap", "Save Path=" + SDPath);

        // fileIsExist creates the folder when it is missing, so this branch runs only when that
        // creation fails; nothing is written then.
        if(!FileUtils.fileIsExist(SDPath)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
        }else{
            File file = new File(SDPath, bitName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 80 on the 0 to 100 scale; an IOException is only printed, and the folder
                // path, not the file path, is returned in every case.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                Log.d("Save Bitmap", "The picture is save to your phone!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return SDPath;
    }


}
