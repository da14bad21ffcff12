/*
 * Runs the home screen: it shows the member's nickname, a notice marquee, summary figures for
 * time, reward and device state, and a list of tasks whose status can be toggled. Loading is
 * chained: the lazy hooks request the member by mobile number, getAppMemberSuccess fills the
 * figures from the cached summary and then requests the tasks, and setHomeTask or taskFail show
 * the result. Tapping a task's alarm icon sends a status update, and updateSuccess reloads the
 * list. Pull-to-refresh reloads only the tasks, and both task callbacks stop its spinner.
 */
package com.garratix.uxg.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landaria.service.dto.AppMemberInfo;
import com.landaria.service.dto.HomeTask;
import com.landaria.service.dto.MemberInfo;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.HomeTaskAdapter;
import com.garratix.uxg.base.BaseLazyFragment;
import com.garratix.uxg.contract.HomeContract;
import com.garratix.uxg.databinding.FragmentHomeBinding;
import com.garratix.uxg.present.HomePresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.JumpUtil;
import com.garratix.uxg.util.MarqueeUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseLazyFragment<FragmentHomeBinding> implements HomeContract.IView,OnItemChildClickListener {

    private MarqueeUtil mMarqueeUtil;
    private HomeTaskAdapter mHomeTaskAdapter;
    private HomePresent mPresenter;
    private MemberInfo memberInfo;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentHomeBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void initView(View view) {

        // The singleton flipper helper is bound to this page's flipper and started with a single
        // placeholder notice.
        mMarqueeUtil = MarqueeUtil.getInstance();
        mMarqueeUtil.initViewFlipper(mBinding.vfHomeMarquee);

        List<String> content = new ArrayList<>();
        content.add("无任何通知!");
        mMarqueeUtil.addItemView(content, true).startFlipping();

        // Starts empty; setHomeTask and taskFail replace its contents.
        mHomeTaskAdapter = new HomeTaskAdapter(null);
        mBinding.rvHomeTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBinding.rvHomeTask.setAdapter(mHomeTaskAdapter);

        mBinding.taskEmptyView.tvEmptyContent.setText(StringUtils.getString(R.string.string_task_empty));

        memberInfo = CacheUtil.getInstance().getMemberInfo();
        // Without a cached member the page opens login and returns before setting a nickname or
        // wiring pull-to-refresh, leaving memberInfo empty so the lazy hooks skip loading.
        if(ObjectUtils.isEmpty(memberInfo)){
           JumpUtil.jumLogin();
           return;
        }
        mBinding.tvHomeUser.setText(memberInfo.getNickName());

        mBinding.srlTask.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads only the task list; the spinner is stopped in setHomeTask or
                // taskFail.
                mPresenter.getHomeTask(CacheUtil.getInstance().getDeviceId());
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.ivScan.setOnClickListener(view -> {
            JumpUtil.jumAddDevice();
        });
        // Only taps on the alarm icon inside a row reach onItemChildClick.
        mHomeTaskAdapter.addChildClickViewIds(R.id.iv_alarm_status);
        mHomeTaskAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter is created here and must exist before the lazy hooks or refresh listener
        // use it.
        mPresenter = new HomePresent(this, mContext);
    }

    @Override
    public void onLazyLoad() {
        // Without a cached member initView has opened login; there is no member to load.
        if (memberInfo != null) {
            mPresenter.getAppMember(memberInfo.getMobile());
        }
    }

    @Override
    public void onLazyResume() {
        // Reloads the member on every resume, which in turn reloads the figures and tasks through
        // getAppMemberSuccess.
        if (memberInfo != null) {
            mPresenter.getAppMember(memberInfo.getMobile());
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void taskFail(String msg) {
        // On failure, stops the refresh spinner, clears old tasks and shows the empty view.
        mBinding.srlTask.finishRefresh();
        mHomeTaskAdapter.setList(null);
        ToastUtil.showToast(msg);
        mBinding.taskEmptyView.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void getAppMemberSuccess() {
        // Reads the member summary from the cache rather than from an argument; if it is empty,
        // the old figures stay and no task request is made.
        AppMemberInfo info = CacheUtil.getInstance().getAppMemberInfo();
        if(ObjectUtils.isEmpty(info)){
            return;
        }
        // Integer division truncates, e.g. a sum of 150 shows as 2 minutes.
        long minutes = info.getSumTime() / 60;
        mBinding.tvTimeBank.setText(minutes +"分钟");
        mBinding.tvGold.setText(info.getSumReward() + "枚");
        mBinding.tvStateContent.setText("开心");
        // Unknown states fall through to the bare unbound text, without the status wrapper used by
        // the three known states.
        String state = getString(R.string.string_status_unbind);
        switch (info.getDeviceState()) {
            case "unbound":
                state = String.format(getString(R.string.string_status), getString(R.string.string_status_unbind));
                break;
            case "online":
                state = String.format(getString(R.string.string_status), getString(R.string.string_status_online));
                break;
            case "offline":
                state = String.format(getString(R.string.string_status), getString(R.string.string_status_offline));
                break;
            default:
                break;
        }
        mBinding.tvStatus.setText(state);
        // Tasks are requested only after the member summary arrives, which chains the two loads.
        mPresenter.getHomeTask(CacheUtil.getInstance().getDeviceId());
    }

    @Override
    public void updateSuccess() {
        // After a status change the whole task list is fetched again rather than one row being
        // updated.
        mPresenter.getHomeTask(CacheUtil.getInstance().getDeviceId());
    }

    @Override
    public void setHomeTask(List<HomeTask> data) {
        mHomeTaskAdapter.setList(data);
        // Null or empty data shows the empty view; the spinner is stopped either way.
        if(CollectionUtils.isEmpty(data)){
            mBinding.taskEmptyView.getRoot().setVisibility(View.VISIBLE);
        }else{
            mBinding.taskEmptyView.getRoot().setVisibility(View.INVISIBLE);
        }
        mBinding.srlTask.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.iv_alarm_status){
            // The position indexes the adapter's current data, the list last passed to setList.
            HomeTask task =mHomeTaskAdapter.getData().get(position);
            // Toggle the task between valid and invalid
            String status="";
           // Any status other than valid, e.g. invalid, becomes valid.
           if(task.getStatus().equals("valid")){
               status ="invalid";
           }else{
               status="valid";
           }
            mPresenter.updateTaskStatus(task.getId(), status);
        }
    }
}
