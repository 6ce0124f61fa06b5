package com.jalletia.phoster.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.MyPagerAdapter;
import com.jalletia.phoster.base.BaseFragment;
import com.jalletia.phoster.databinding.FragmentHomeBinding;
import com.jalletia.phoster.entity.CategoryBean;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.manager.DataManager;
import com.jalletia.phoster.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's first tab: the template categories of the downloaded category JSON as tabs,
 * then the festival categories of the festival JSON, each page a TemplateFragment with that
 * category's templates (a festival one opens its templates from the festival details). Until the
 * data is there it shows a loading (or, with no download running, an empty) text, and it is built
 * again when DataManager posts event 300 after its download.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
        return R.layout.fragment_home;
    }

    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(View view) {
        showCategories();
    }

    /**
     * Event 300: DataManager has written the template data files.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        if (messageEvent.getEventId() == 300 && mViewBinding != null) {
            showCategories();
        }
    }

    private void showCategories() {
        List<CategoryBean> categories = readCategories(FileUtil.getCategoryJsonPath());
        int festivalStart = categories.size();
        categories.addAll(readCategories(FileUtil.getCategoryFestivalJsonPath()));
        if (categories.isEmpty()) {
            mViewBinding.homeTabLayout.setVisibility(View.GONE);
            mViewBinding.vpHome.setVisibility(View.GONE);
            mViewBinding.tvHomeEmpty.setVisibility(View.VISIBLE);
            mViewBinding.tvHomeEmpty.setText(DataManager.getInstance().isLoading
                    ? R.string.home_loading : R.string.home_empty);
            return;
        }
        mViewBinding.tvHomeEmpty.setVisibility(View.GONE);
        mViewBinding.homeTabLayout.setVisibility(View.VISIBLE);
        mViewBinding.vpHome.setVisibility(View.VISIBLE);

        // A new list each time: the adapter being replaced still holds the old one.
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            CategoryBean category = categories.get(i);
            titles[i] = category.getName();
            fragments.add(TemplateFragment.newInstance(category, String.valueOf(i >= festivalStart)));
        }
        mViewBinding.vpHome.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
        mViewBinding.vpHome.setOffscreenPageLimit(1);
        mViewBinding.homeTabLayout.setViewPager(mViewBinding.vpHome, titles);
        mViewBinding.homeTabLayout.setCurrentTab(0);
    }

    /**
     * The categories of a downloaded category JSON; none while the file is missing or unreadable.
     */
    private List<CategoryBean> readCategories(String path) {
        List<CategoryBean> result = new ArrayList<>();
        String json = FileIOUtils.readFile2String(path);
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            result = GsonUtils.fromJson(json, new TypeToken<List<CategoryBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
