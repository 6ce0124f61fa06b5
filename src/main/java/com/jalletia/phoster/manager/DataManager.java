/*
 * Refreshes the four template and festival catalog JSON files on a background IO thread, then
 * posts MessageEvent(300) so screens reload from the local files. start() only runs when the
 * stored source id is below the value from SanSPUtils.isOpenHomUseVip(). After the four downloads
 * it stores that value, so the next start() does nothing until the value rises. isLoading stays
 * true while a refresh runs.
 */
package com.jalletia.phoster.manager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.utils.FileUtil;
import com.jalletia.phoster.utils.LogUtils;
import com.jalletia.phoster.utils.SPUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DataManager {


    /**
     * Set to true just before the background task starts and back to false in both onSuccess and
     * onFail, so readers can tell whether a refresh is running.
     */
    public boolean isLoading;

    private static DataManager mInstance;

    public static DataManager getInstance() {
        if (mInstance == null) {
            mInstance = new DataManager();
        }
        return mInstance;
    }

    public void start() {
        final int sourceId = SPUtil.getCurrentSourceId();
        final int isOpenHomUseVip = SanSPUtils.isOpenHomUseVip();
        LogUtils.LogShow("isOpenHomUseVip : " + isOpenHomUseVip);
        LogUtils.LogShow("sourceId : " + sourceId);

        // Example: a stored id of 3 with a remote value of 5 starts the downloads. A stored id of
        // 5 with a value of 5 returns at once and leaves isLoading unchanged.
        if (sourceId >= isOpenHomUseVip) {
            return;
        }

        isLoading = true;

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                // 把线上的文件拷贝到本地
                Response categoryListResponse = OkHttpUtils.get().url("http://data.example/static/haibaosheji/category_list.json").build().execute();
                // A non-success response leaves the existing file as it is, and the next download
                // still runs.
                if (categoryListResponse.isSuccessful()) {
                    InputStream inputStream = categoryListResponse.body().byteStream();
                    FileIOUtils.writeFileFromIS(FileUtil.getCategoryJsonPath(), inputStream);
                }
                // Each response is closed before the next request so that its connection is
                // released.
                categoryListResponse.close();

                Response categoryDetailResponse = OkHttpUtils.get().url("http://data.example/static/haibaosheji/mould_category_detail.json").build().execute();
                if (categoryDetailResponse.isSuccessful()) {
                    InputStream inputStream = categoryDetailResponse.body().byteStream();
                    FileIOUtils.writeFileFromIS(FileUtil.getCategoryDetailJsonPath(), inputStream);
                }
                categoryDetailResponse.close();

                Response festivalListResponse = OkHttpUtils.get().url("http://data.example/static/haibaosheji/category_festival_list.json").build().execute();
                if (festivalListResponse.isSuccessful()) {
                    InputStream inputStream = festivalListResponse.body().byteStream();
                    FileIOUtils.writeFileFromIS(FileUtil.getCategoryFestivalJsonPath(), inputStream);
                }
                festivalListResponse.close();

                Response festivalDetailResponse = OkHttpUtils.get().url("http://data.example/static/haibaosheji/mould_festival_detail.json").build().execute();
                if (festivalDetailResponse.isSuccessful()) {
                    InputStream inputStream = festivalDetailResponse.body().byteStream();
                    FileIOUtils.writeFileFromIS(FileUtil.getCategoryFestivalDetailJsonPath(), inputStream);
                }
                festivalDetailResponse.close();

                // Reached only if none of the four requests threw. An exception skips the
                // remaining requests and goes to onFail without storing the id, so the next
                // start() tries again.
                SPUtil.setCurrentSourceId(SanSPUtils.isOpenHomUseVip());
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                isLoading = false;
                EventBus.getDefault().post(new MessageEvent(300));
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // The screens waiting for the data show what the files hold now.
                isLoading = false;
                EventBus.getDefault().post(new MessageEvent(300));
            }
        });
    }

}
