/*
 * Binds a company's items to rows of the same R.layout.row_company layout the company list uses,
 * showing each item's name and its first character as a badge. The constructor keeps a reference
 * to the list passed in, which ItemListActivity reads from an intent extra. getItemCount returns
 * that list's size, so the list must be non-null. Each bind reads the item at the given position,
 * and every item name must be non-empty.
 */
package in.garledor.karshniextrusion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.garledor.karshniextrusion.R;
import in.garledor.karshniextrusion.network.response.Product;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {

    private ArrayList<Product.Company.Item> items;
    private Context mContext;

    public ItemAdapter(Context context, ArrayList<Product.Company.Item> items) {
        mContext = context;
        this.items = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvFirstAlphabet;

        /**
         * Reuses the company row's view ids, because the rows are inflated from the company
         * layout.
         */
        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name_company);
            tvFirstAlphabet = view.findViewById(R.id.tv_first_image);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_company, parent,
                false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).name);
        // For an item named "Grill" the badge shows "G"; an empty name leaves charAt(0) nothing to
        // read.
        holder.tvFirstAlphabet.setText(String.valueOf(items.get(position).name.charAt(0)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
