// Part of the SnappyDB stand-in (the real engine is Android-only native code): a folder holding
// one UTF-8 file per key, so another DB opened on the same folder sees the same values.
package com.snappydb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class FileDB implements DB {

    private static final String TMP_SUFFIX = ".tmp";

    private final File folder;

    FileDB(File folder) throws SnappydbException {
        this.folder = folder;
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new SnappydbException("Could not create database folder " + folder);
        }
    }

    @Override
    public boolean exists(String key) throws SnappydbException {
        return fileFor(key).isFile();
    }

    /**
     * Writes a temporary file and renames it, so a reader never sees half a value.
     */
    @Override
    public synchronized void put(String key, String value) throws SnappydbException {
        File target = fileFor(key);
        File tmp = new File(folder, target.getName() + TMP_SUFFIX);
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SnappydbException("Failed to put " + key + ": " + e);
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new SnappydbException("Failed to put " + key);
        }
    }

    @Override
    public String get(String key) throws SnappydbException {
        File file = fileFor(key);
        if (!file.isFile()) {
            throw new SnappydbException("Failed to get a String: NotFound: " + key);
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SnappydbException("Failed to get " + key + ": " + e);
        }
    }

    @Override
    public synchronized void del(String key) throws SnappydbException {
        File file = fileFor(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Failed to delete " + key);
        }
    }

    @Override
    public String[] findKeys(String prefix) throws SnappydbException {
        List<String> keys = new ArrayList<>();
        String[] names = folder.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(TMP_SUFFIX)) {
                    continue;
                }
                String key = decode(name);
                if (key.startsWith(prefix)) {
                    keys.add(key);
                }
            }
        }
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * Deletes every value and the folder. A later put creates the folder again.
     */
    @Override
    public synchronized void destroy() throws SnappydbException {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }

    /**
     * Key "a/b.c" is kept in file "a%2Fb%2Ec"; the dots are encoded too, so no key maps to "."
     * or "..", and no key file ends in ".tmp".
     */
    private File fileFor(String key) {
        try {
            return new File(folder, URLEncoder.encode(key, "UTF-8").replace(".", "%2E"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
