/*
 * Holds one filter row's views, found once in the constructor from the row layout so that binding
 * needs no new lookups; Lombok @Getter generates getters for the name text and the check and
 * delete images.
 */
package app.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.papayaweb.lapulce.R;

import lombok.Getter;

public class FilterItemViewHolder extends RecyclerView.ViewHolder {

    @Getter
    private TextView nameView;
    @Getter
    private ImageView deleteImage;
    @Getter
    private ImageView checkImage;
    private CheckBox checkBox;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.item_text);
        deleteImage = itemView.findViewById(R.id.deleteImg);
        checkImage = itemView.findViewById(R.id.checkImg);
        checkBox = itemView.findViewById(R.id.checkbox_item);
    }

}
