/*
 * Builds File objects under the app's cache, files and external pictures directories, reached
 * through the application context from AppContextHolder. It also wraps small read, write, copy and
 * delete operations on them.
 */
package com.alronor.android.media;

import android.os.Environment;

import app.context.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 应用的文件：缓存文件在缓存目录，数据文件在应用文件目录
 */
public class FileUtils {

    public static File getCacheFile(String name) {
        return new File(AppContextHolder.getAppContext().getCacheDir(), name);
    }

    public static File getDataFile(String name) {
        return new File(AppContextHolder.getAppContext().getFilesDir(), name);
    }

    /**
     * 压缩图片的目录
     */
    public static String getCompressDir() {
        File dir = getCacheFile("compress");
        // The mkdirs result is ignored, so the path is returned even if the directory could not be
        // created.
        dir.mkdirs();
        return dir.getPath();
    }

    public static String readString(File file, String charsetName) throws IOException {
        // Reads the whole file into memory before decoding.
        return new String(Files.readAllBytes(file.toPath()), charsetName);
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream without append truncates an existing file before writing.
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        }
    }

    /**
     * 复制文件，目标文件已存在时覆盖
     */
    public static void copyFile(File src, File dest) throws IOException {
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * 删除文件或目录（连同目录里的文件）
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles returns null for a plain file, so only directories recurse. Children go first
        // because a directory must be empty to be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        file.delete();
    }

    /**
     * 下载的图片：放在应用的图片目录，按时间命名
     */
    public static File createDownloadFile() {
        File dir = AppContextHolder.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "download_" + System.currentTimeMillis() + ".jpg");
    }
}
