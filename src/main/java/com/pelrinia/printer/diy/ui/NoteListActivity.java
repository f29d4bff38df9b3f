/*
 * Shows saved notes in a two-column grid under two tabs, and lets the user pick one to return or
 * select several to delete. loadNotes fetches a tab's notes through RecordIdMigrationTask on the
 * io scheduler. ResultConsumer index 2 then fills the adapter and toggles the empty view on the
 * main thread. The activity handles every click itself: switching tabs leaves edit mode and
 * reloads, while delete opens a confirmation popup. The destroyed flag guards returnNote against
 * calls that arrive after onDestroy.
 */
package com.pelrinia.printer.diy.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiTypeDispatcher;

import com.brabenia.room.bean.NoteRoom;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.pelrinia.printer.R;
import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.DraftActivityBinding;
import com.pelrinia.printer.util.CommonPopupView;
import com.pelrinia.printer.util.PopupUtils;
import com.pelrinia.printer.util.PrinterModelUtils;
import com.pelrinia.printer.util.ViewUtils;

import migration.RecordContent;
import com.pelrinia.printer.diy.bean.MigrationHelper;
import com.pelrinia.printer.util.save.NodeSaver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NoteListActivity extends ViewBindingActivity<DraftActivityBinding> implements View.OnClickListener {
    public static final int defaultTab = 0;
    public RecyclerView recyclerView;
    public TextView selectAllButton, deleteButton, firstTab, secondTab, manageButton;
    public ImageView backButton, editIcon;
    public Group emptyGroup;
    public ConstraintLayout bottomBar;
    public NoteListItemAdapter adapter;
    public View firstLayout, secondLayout;
    public LoadingDialog loadingDialog;
    /**
     * Set in onDestroy; returnNote checks it so a late callback does not set a result on a
     * finished screen.
     */
    public boolean destroyed = false;
    public boolean allSelected = false;
    public boolean editMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = findViewById(R.id.rv_list);
        selectAllButton = findViewById(R.id.tv_select_all);
        deleteButton = findViewById(R.id.tv_delete);
        firstTab = findViewById(R.id.tv_manuscript);
        secondTab = findViewById(R.id.tv_print_record);
        manageButton = findViewById(R.id.tv_manage);
        backButton = findViewById(R.id.iv_back);
        editIcon = findViewById(R.id.iv_manage);
        emptyGroup = findViewById(R.id.group_empty);
        bottomBar = findViewById(R.id.cl_bottom);
        firstLayout = findViewById(R.id.view_manuscript);
        secondLayout = findViewById(R.id.view_print_record);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        manageButton.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new NoteListItemAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        // Tab 0 is loaded directly rather than through selectTab, so the tab colours stay as the
        // layout defines them.
        loadNotes(0);
    }

    /**
     * The query id is tabId plus the model offset: tab 1 on a D21 gives 22 and tab 0 on a D20
     * gives 20. Any other model uses tabId unchanged.
     */
    public final void loadNotes(int tabId) {
        String model = PrinterModelUtils.model;
        // D20 and D21 printers use their own offset for the note type
        int idDelta = 0;
        if ("D20".equals(model)) {
            idDelta = 20;
        } else if ("D21".equals(model)) {
            idDelta = 21;
        }
        // The task runs on the io scheduler; ResultConsumer index 2 receives the notes on the main
        // thread and rebinds the adapter.
        Observable.create(new RecordIdMigrationTask(tabId + idDelta))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ResultConsumer(this, 2))
                .subscribe();
    }

    /**
     * The adapter select mode, the holder registry flag, the manage button's text and selected
     * state, and the bottom bar all follow editor. Leaving edit mode also clears any selection
     * through selectAll(false).
     */
    public final void setEditMode(boolean editor) {
        editMode = editor;
        if (editMode) {
            adapter.setSelectMode(true);
            adapter.getHolderRegistry().setAllSelected(true);
            manageButton.setText(R.string.btn_cancel_edit);
            manageButton.setSelected(true);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectMode(false);
            adapter.selectAll(false);
            adapter.getHolderRegistry().setAllSelected(false);
            manageButton.setText(R.string.btn_manage);
            manageButton.setSelected(false);
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode is dropped first, so selections never carry over between tabs. The chosen tab
     * turns white, the other gray, and then the chosen tab's notes are reloaded.
     */
    public final void selectTab(int index) {
        setEditMode(false);
        if (index == 0) {
            firstTab.setTextColor(ViewUtils.getColor(R.color.white));
            firstLayout.setVisibility(View.VISIBLE);
            secondTab.setTextColor(ViewUtils.getColor(R.color.gray));
            secondLayout.setVisibility(View.GONE);
            loadNotes(0);
        } else {
            firstTab.setTextColor(ViewUtils.getColor(R.color.gray));
            firstLayout.setVisibility(View.GONE);
            secondTab.setTextColor(ViewUtils.getColor(R.color.white));
            secondLayout.setVisibility(View.VISIBLE);
            loadNotes(1);
        }
    }

    /**
     * Returns the note's id and type with RESULT_OK; after onDestroy it does nothing.
     */
    public final void returnNote(NoteRoom item) {
        if (destroyed) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("NoteId", item.getId());
        data.putExtra("NoteType", item.noteType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * With the loading dialog up, saves the record's items, converted by MigrationHelper.toStates,
     * under the note's id on the io scheduler. It then hands the note to NoteActionConsumer index
     * 0 on the main thread.
     */
    public static void processNote(NoteListActivity activity, NoteRoom item, RecordContent recordContent) {
        activity.showLoading(true);
        Observable.create(emitter -> {
                    new NodeSaver().save(item.getId(), MigrationHelper.toStates(recordContent.items));
                    emitter.onNext(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new NoteActionConsumer(0, activity, item))
                .subscribe();
    }

    /**
     * The dialog is created once and reused. Showing it twice does not stack, and hiding it before
     * it exists does nothing.
     */
    public final void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before the window goes away, and destroyed is set before super,
        // so later callbacks see it.
        showLoading(false);
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_manuscript) {
            selectTab(0);
            return;
        }
        if (v.getId() == R.id.tv_print_record) {
            selectTab(1);
            return;
        }
        if (v.getId() == R.id.tv_manage || v.getId() == R.id.iv_manage) {
            setEditMode(!editMode);
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (v.getId() == R.id.tv_select_all) {
            // Asks the adapter for the opposite of the current allSelected state.
            adapter.selectAll(!allSelected);
            return;
        }
        if (v.getId() == R.id.tv_delete) {
            CommonPopupView popup = new CommonPopupView(this);
            popup.setPopupContent(getString(R.string.tip_delete_productions));
            // The popup's callbacks go to a MultiTypeDispatcher built with this activity and 22;
            // no deletion happens in this method.
            popup.setICommonPopupView(new MultiTypeDispatcher(this, 22));
            PopupUtils.showCenterPopup(popup, true);
        }
    }
}
