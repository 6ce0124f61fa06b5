/*
 * Downloads one font file named by a FontEntity into the app's internal files directory and
 * reports progress, success or failure to an optional listener. run() checks the URL, clears the
 * target file and hands the transfer to an AsyncTask. The bytes are read on the task's background
 * thread, while the listener callbacks come from onProgressUpdate and onPostExecute, which
 * AsyncTask runs on the main thread. A failed transfer deletes the file it was writing.
 */
package com.jalletia.phoster.run;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.jalletia.phoster.entity.FontEntity;
import com.jalletia.phoster.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFontRun implements Runnable {
    private FontEntity fontEntity;
    /**
     * Optional: every callback checks it for null, so a download without a listener still saves
     * the file.
     */
    private OnDownloadListener mOnDownloadListener;

    public DownloadFontRun(FontEntity fontEntity) {
        this.fontEntity = fontEntity;
    }

    public void setOnDownloadListener(OnDownloadListener mOnDownloadListener) {
        this.mOnDownloadListener = mOnDownloadListener;
    }

    @Override
    public void run() {
        // 下载字体
        final String url = fontEntity.getUrl();
        // An empty or null URL fails at once, without touching any existing file.
        if (TextUtils.isEmpty(url)) {
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onDownloadFail();
            }
            return;
        }

        final String savePath = PathUtils
                .getInternalAppFilesPath() + File.separator +
                fontEntity.getRes();
        // This matches the path FontCache.getFromFile builds for the same name, so the old font is
        // removed and an empty file is created before any byte arrives.
        FileUtils.delete(savePath);
        FileUtils.createOrExistsFile(savePath);

        MyAsyncTask myAsyncTask = new MyAsyncTask(savePath);
        myAsyncTask.execute(url);
    }

    private class MyAsyncTask extends AsyncTask<String, Integer, Boolean> {
        private String mSavePath;
        private boolean mIsCancel = false;

        public MyAsyncTask(String mSavePath) {
            this.mSavePath = mSavePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Kept here so that finally releases them however the download ends.
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                String downloadUrl = params[0];
                //1.创建一个URL对象
                URL url = new URL(downloadUrl);
                //2.创建代表一个连接的HttpURLConnection对象
                urlConnection = (HttpURLConnection) url.openConnection();
                //3.设置一些属性
                //(1)设置 从连接中读取数据，毫秒数
                urlConnection.setReadTimeout(5000);
                //(2)设置 连接主机(请求主机)连接超时，毫秒数
                urlConnection.setConnectTimeout(5000);
                //设置请求属性
                urlConnection.setRequestProperty("Charset", "UTF-8");
                //4.设置请求方法
                urlConnection.setRequestMethod("GET");
                //打开连接
                int responseCode = urlConnection.getResponseCode();

                // Any status other than 200 skips the copy and falls through to return false,
                // which deletes the file in onPostExecute.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = urlConnection.getInputStream();

                    //获取文件长度
                    int contentLength = urlConnection.getContentLength();

                    if (inputStream != null) {
                        //新建文件输出流
                        fileOutputStream = new FileOutputStream(new File(mSavePath));

                        byte[] bytes = new byte[1024];
                        int hasRead = 0;
                        int totalRead = 0;

                        // read returns -1 at the end of the stream, so a zero-length read keeps
                        // the loop going; only the end of the stream or the mIsCancel flag stops
                        // the copy.
                        while (!mIsCancel && (hasRead = inputStream.read(bytes)) >= 0) {
                            totalRead += hasRead;

                            // Percent of the advertised length: 512 of 2048 bytes gives 25. When
                            // the server sends no length, getContentLength returns -1 and the
                            // value is negative.
                            float progress = totalRead / (float) contentLength;

                            int progressInt = (int) (progress * 100);

                            publishProgress(progressInt);

                            fileOutputStream.write(bytes, 0, hasRead);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();

                        mIsCancel = true;
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any exception, including a timeout from the 5000 ms limits, ends the download as
                // a failure.
                return false;
            } finally {
                CloseUtils.closeIOQuietly(fileOutputStream, inputStream);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int progress = values[0];
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onDownloadProgress(progress);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            LogUtils.LogShow("下载是否成功 = " + result);
            if (result) {
                if (mOnDownloadListener != null) {
                    mOnDownloadListener.onDownloadSuccess();
                }
            } else {
                // Deleting here keeps a partial or empty file from being taken for a complete
                // font.
                FileUtils.delete(mSavePath);
                if (mOnDownloadListener != null) {
                    mOnDownloadListener.onDownloadFail();
                }
            }
        }
    }

    /**
     * run() calls onDownloadFail on its own thread when the URL is empty. Otherwise the callbacks
     * come on the main thread: progress in percent of the content length, then either
     * onDownloadSuccess or onDownloadFail.
     */
    public interface OnDownloadListener {

        void onDownloadProgress(int progress);

        void onDownloadSuccess();

        void onDownloadFail();

    }
}
