/*
 * Lists saved posters from PhosterDbTool in a two-column grid and keeps that list in step with
 * EventBus messages. initView installs a loading view as the adapter's empty view and inflates a
 * separate empty-state view for later. initData queries the database on an IO thread and hands the
 * result to the adapter on success. onMessage reloads everything on event 200 and removes one item
 * on event 201. Tapping a poster opens the preview, and the empty state's button opens
 * EditSizePopup.
 */
package com.jalletia.phoster.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.WorksAdapter;
import com.jalletia.phoster.base.BaseFragment;
import com.jalletia.phoster.databinding.FragmentWorksBinding;
import com.jalletia.phoster.db.PhosterDbTool;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.ui.activity.PhosterPreviewActivity;
import com.jalletia.phoster.ui.view.popup.EditSizePopup;
import com.jalletia.phoster.utils.AppUtils;
import com.jalletia.phoster.utils.CountDownUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksFragment extends BaseFragment<FragmentWorksBinding> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public WorksFragment() {
        // Required empty public constructor
    }
    public static WorksFragment newInstance(String param1, String param2) {
        WorksFragment fragment = new WorksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int loadView() {
        return R.layout.fragment_works;
    }

    @Override
    protected FragmentWorksBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWorksBinding.inflate(inflater, container, false);
    }

    private WorksAdapter mAdapter;
    private View emptyView;

    @Override
    public void initView(View view) {
        mViewBinding.rvWork.setLayoutManager(new GridLayoutManager(frg, 2));
        // The adapter starts with no data, so the loading layout set below stays visible until the
        // result of initData arrives.
        mAdapter = new WorksAdapter();
        mViewBinding.rvWork.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_loading);
        // Inflated with no parent and kept in a field, so initListener can wire its button and the
        // adapter can switch to it later; initListener therefore depends on initView having run.
        emptyView = LayoutInflater.from(frg).inflate(R.layout.view_empty_works, null);
    }

    @Override
    public void initListener(View view) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }

                Intent intent = new Intent(frg, PhosterPreviewActivity.class);
                intent.putExtra("phoster_info", mAdapter.getItem(position));
                // The position is the adapter index at tap time and becomes stale if items before
                // it are removed later.
                intent.putExtra("phoster_index", position);
                startActivity(intent);
            }
        });

        emptyView.findViewById(R.id.btn_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtils.isAgreeXieyi(frg)) {
                    return;
                }
                // isDestroyOnDismiss(true) means each tap builds a fresh EditSizePopup that is
                // torn down when closed, rather than reusing one instance.
                new XPopup.Builder(frg)
                        .isDestroyOnDismiss(true)
                        .asCustom(new EditSizePopup(frg))
                        .show();
            }
        });
    }

    @Override
    public void initData() {
        // ThreadUtils runs doInBackground on its IO pool and delivers onSuccess on the main
        // thread, so the adapter is only touched from the UI thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<PhosterEntity>>() {
            @Override
            public List<PhosterEntity> doInBackground() throws Throwable {
                return PhosterDbTool.queryAll();
            }

            @Override
            public void onSuccess(List<PhosterEntity> result) {
                // An empty result swaps the loading view for emptyView. Either way the result list
                // becomes the adapter's data.
                if (result.isEmpty()) {
                    mAdapter.setEmptyView(emptyView);
                }
                mAdapter.setNewInstance(result);
            }
        });
    }

    /**
     * Delivery on the main thread keeps adapter changes on the UI thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.getEventId()) {
            // Event 200 re-runs the full query and replaces the whole list instead of patching
            // single items.
            case 200:
                initData();
                break;
            case 201:
                // Event 201's payload is unboxed to an int index, so a null or non-Integer payload
                // throws here. After removing the last item, the empty-state view replaces the
                // loading view.
                int index = (int) messageEvent.getObj();
                mAdapter.removeAt(index);
                if (mAdapter.getData().size() == 0) {
                    mAdapter.setEmptyView(emptyView);
                }
                break;
        }
    }

    /**
     * Only delegates to the base class; the list refreshes through initData and onMessage, not on
     * becoming visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
