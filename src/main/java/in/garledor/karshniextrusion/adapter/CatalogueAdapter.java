/*
 * Binds a list of companies to rows of R.layout.row_company, each showing the company name and its
 * first character as a letter badge. The constructor keeps a reference to the caller's list, and
 * getItemCount reports that list's size, so the list must be non-null. onCreateViewHolder inflates
 * a row and looks up its two text views once. onBindViewHolder then fills those views for each
 * position, which means every company name must be non-empty.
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

import java.util.List;

public class CatalogueAdapter extends RecyclerView.Adapter<CatalogueAdapter.MyViewHolder> {

    private List<Product.Company> aaData;
    private Context mContext;

    public CatalogueAdapter(Context context, List<Product.Company> companies) {
        mContext = context;
        aaData = companies;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvFirstAlphabet;

        /**
         * The views are found once per holder, so each later bind reuses them without searching
         * the row again.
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
        holder.tvName.setText(aaData.get(position).name);
        // Takes the first character as the badge, so "Alpha" shows "A"; a name must have at least
        // one character for charAt(0).
        holder.tvFirstAlphabet.setText(String.valueOf(aaData.get(position).name.charAt(0)));
    }

    @Override
    public int getItemCount() {
        return aaData.size();
    }
}
