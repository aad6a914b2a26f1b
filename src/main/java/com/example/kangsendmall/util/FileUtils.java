/*
 * Returns true if the path exists, otherwise the result of creating it and any missing parent
 * directories.
 */
package com.example.kangsendmall.util;

import java.io.File;

public class FileUtils {
    static boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if (f.exists()) {
            return true;
        } else
            return f.mkdirs();
    }

}
