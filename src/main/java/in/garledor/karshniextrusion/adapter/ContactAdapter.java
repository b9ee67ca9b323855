/*
 * Feeds a RecyclerView one plain text row for each entry of the contact_array resource, which is
 * read once when the adapter is built.
 */
package in.garledor.karshniextrusion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import in.garledor.karshniextrusion.R;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] contacts;

    public ContactAdapter(Context context) {
        contacts = context.getResources().getStringArray(R.array.contact_array);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // inflated simple_list_item_1 row is itself a TextView, which onBindViewHolder relies on
        // when it casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(contacts[position]);
    }

    @Override
    public int getItemCount() {
        return contacts.length;
    }
}
