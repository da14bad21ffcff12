/*
 * Lets the user pick a habit class and then a template, and submits the chosen template. On start
 * the presenter loads the class list. getClassSuccess checks the first class and requests its
 * templates for the cached device id; tapping another class moves the check and requests again.
 * Template taps keep exactly one template checked. Next finds the checked template, asks the
 * presenter to select it and stores it on the application object. selectTemplateSuccess then opens
 * the task screen with the returned stages, or shows a toast when there are none.
 */
package com.garratix.uxg.ui.publish;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.landaria.service.dto.HabitClass;
import com.landaria.service.dto.HabitTemplate;
import com.landaria.service.dto.TemplateStage;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.HabitClassAdapter;
import com.garratix.uxg.adapter.HabitTemplateAdapter;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.contract.AddHabitContract;
import com.garratix.uxg.databinding.ActivityAddHabitBinding;
import com.garratix.uxg.popup.CustomPopup;
import com.garratix.uxg.present.AddHabitPresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.JumpUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.List;

/**
 * 1、查看助开习任务模板列表接口
 * 2、选择任务模板
 */
public class AddHabitActivity extends BaseActivity<ActivityAddHabitBinding, AddHabitContract.IPresent> implements AddHabitContract.IView {
    /**
     * Both adapters start empty and are filled by the presenter callbacks; their items carry the
     * check flag that marks the single selection.
     */
    private HabitClassAdapter mHabitClassAdapter;
    private HabitTemplateAdapter mHabitTemplateAdapter;

    @Override
    protected AddHabitContract.IPresent initPresenter() {
        return new AddHabitPresent(this, this);
    }

    @Override
    protected ActivityAddHabitBinding getViewBinding() {
        return ActivityAddHabitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        mBinding.rvHabitClass.setLayoutManager(new LinearLayoutManager(this));
        mHabitClassAdapter = new HabitClassAdapter(null);
        mBinding.rvHabitClass.setAdapter(mHabitClassAdapter);


        mBinding.rvHabitTemplate.setLayoutManager(new LinearLayoutManager(this));
        mHabitTemplateAdapter = new HabitTemplateAdapter(null);
        mBinding.rvHabitTemplate.setAdapter(mHabitTemplateAdapter);

        // Must run after both adapters exist, because its success callback fills them.
        mPresenter.getHabitClassList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mHabitClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HabitClass> list = mHabitClassAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                // Only the tapped row ends up checked; for example, tapping position 2 of 4 leaves
                // only item 2 true.
                list.get(i).setCheck(i == position);
            }
            Integer pid = list.get(position).getId();
            // The template list is replaced only when this request answers; until then the
            // previous class's templates, and any check on them, remain.
            mPresenter.getHabitTemplateList(pid, CacheUtil.getInstance().getDeviceId());
            mHabitClassAdapter.notifyDataSetChanged();
        });
        mHabitTemplateAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HabitTemplate> list = mHabitTemplateAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(i == position);
            }
            mHabitTemplateAdapter.notifyDataSetChanged();
        });
        mBinding.vwCustom.setOnClickListener(v -> {
            new CustomPopup(this).showPopupWindow();
        });
        mBinding.btnHabitNext.setOnClickListener(v -> {
            //模板
            HabitTemplate habitTemplate = null;
            for (HabitTemplate template : mHabitTemplateAdapter.getData()) {
                if (template.isCheck()) {
                    habitTemplate = template;
                    break;
                }
            }
            // ObjectUtils.isNotEmpty is false for null, so when no template is checked the error
            // toast is shown instead.
            if (ObjectUtils.isNotEmpty(habitTemplate)) {
                //选择任务模板
                mPresenter.selectTemplate(habitTemplate.getId());
                // The template is stored here whether or not the selection later succeeds.
                MyApplication.getContext().habitTemplate = habitTemplate;
            } else {
                ToastUtil.showToast(StringUtils.getString(R.string.error_select_template));
            }
        });

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getClassSuccess(List<HabitClass> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // The first class is pre-checked and its templates requested, matching what a tap on
            // row 0 does.
            list.get(0).setCheck(true);
            Integer pid = list.get(0).getId();
            mPresenter.getHabitTemplateList(pid, CacheUtil.getInstance().getDeviceId());
        }
        mHabitClassAdapter.setList(list);
    }

    @Override
    public void getTemplateSuccess(List<HabitTemplate> list) {
        // Each template gets its position: 0 for the first, 1 for the second, and so on.
        int index = 0;
        for (HabitTemplate model : list) {
            model.setIndex(index);
            index++;
        }
        mHabitTemplateAdapter.setList(list);
        mHabitTemplateAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectTemplateFail(String code) {
        // The failure code is appended directly after the message text.
        ToastUtil.showToast(StringUtils.getString(R.string.error_get_template) + code);
    }

    @Override
    public void selectTemplateSuccess(List<TemplateStage> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            JumpUtil.jumHabitTask(list, null, 0);
        } else {
            ToastUtil.showToast(StringUtils.getString(R.string.empty_template));
        }
    }

    @Override
    protected void initData() {

    }
}
