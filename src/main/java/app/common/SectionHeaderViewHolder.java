/*
 * A list row that shows a section title.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.papayaweb.lapulce.R;

/**
 * A list row holding a section title.
 */
public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public SectionHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached; the list adds it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false));
    }

    public View getView() {
        return itemView;
    }

    public void setTitle(String title) {
        ((TextView) itemView).setText(title);
    }
}
