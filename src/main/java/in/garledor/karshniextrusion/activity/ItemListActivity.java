/*
 * Shows the items of one company handed over by CatalogueActivity and opens a document screen for
 * a tapped item. The item list and the title come from the "Items" and "name" intent extras.
 * Tapping row N builds a URL from Utility.catalogueUrl, the "userImage/" path and item N's
 * itemImageUrl, and passes it to ItemPdfActivity under "itemUrl".
 */
package in.garledor.karshniextrusion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import in.garledor.karshniextrusion.R;
import in.garledor.karshniextrusion.adapter.ItemAdapter;
import in.garledor.karshniextrusion.adapter.RecyclerItemClickListener;
import in.garledor.karshniextrusion.network.response.Product;
import in.garledor.karshniextrusion.utility.L;
import in.garledor.karshniextrusion.utility.Utility;

import java.util.ArrayList;

public class ItemListActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView rvItem;
    private ArrayList<Product.Company.Item> items;
    private ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        initToolbar();
        init();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar so the title lands on the toolbar; the title is null if
        // the "name" extra is absent.
        setTitle(getIntent().getStringExtra("name"));
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
    }

    private void init() {
        rvItem = findViewById(R.id.rv_items);
        rvItem.setLayoutManager(new LinearLayoutManager(this));

        // Unchecked cast: the "Items" extra must be an ArrayList of items and must be present,
        // since ItemAdapter calls size() on it.
        items = (ArrayList<Product.Company.Item>) getIntent().getSerializableExtra("Items");
        adapter = new ItemAdapter(this, items);
        rvItem.setAdapter(adapter);
        loadMyAd(findViewById(R.id.adView));
        rvItem.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The path is appended as is; for an itemImageUrl of "a.pdf" the URL is
                        // catalogueUrl followed by "userImage/a.pdf".
                        String itemUrl = Utility.catalogueUrl + "userImage/" + items.get(position).itemImageUrl;
                        Intent itemIntent = new Intent(ItemListActivity.this, ItemPdfActivity.class);
                        itemIntent.putExtra("itemUrl", itemUrl);
                        L.i(itemUrl);
                        startActivityAnimation(itemIntent);
                    }
                }));
    }
}
