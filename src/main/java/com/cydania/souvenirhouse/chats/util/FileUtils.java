/*
 * Thin wrappers over java.io.File that read a path's last name segment and its length in bytes.
 */
package com.cydania.souvenirhouse.chats.util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 路径中的文件名
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileLength(String path) {
        return new File(path).length();
    }
}
