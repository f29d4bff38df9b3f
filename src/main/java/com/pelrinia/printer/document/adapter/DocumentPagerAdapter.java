/*
 * Supplies a fragment pager from a list of DocumentTypeFragment pages, using each fragment's title
 * field as its page title. The constructor leaves the public fragments list unset, so it must be
 * assigned before the pager asks for a count.
 */
package com.pelrinia.printer.document.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrinia.printer.document.ui.DocumentTypeFragment;

import java.util.List;

public final class DocumentPagerAdapter extends FragmentPagerAdapter {
    public List<DocumentTypeFragment> fragments;

    public DocumentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.fragments.get(position).title;
    }
}
