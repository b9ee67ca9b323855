/*
 * Shows a list of companies fetched from the network and opens a company's item list when a row is
 * tapped. onCreate sets up the toolbar, then the RecyclerView and ad view, then starts an
 * asynchronous request. Its callback keeps the response, installs the adapter and a touch
 * listener, and shows an error toast when the body is null or the call fails. Tapping a row passes
 * that company's items and name to ItemListActivity as intent extras.
 */
package in.garledor.karshniextrusion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import in.garledor.karshniextrusion.R;
import in.garledor.karshniextrusion.adapter.CatalogueAdapter;
import in.garledor.karshniextrusion.adapter.RecyclerItemClickListener;
import in.garledor.karshniextrusion.network.response.Product;
import in.garledor.karshniextrusion.utility.Global;
import in.garledor.karshniextrusion.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogueActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView rvCompany;
    private CatalogueAdapter adapter;
    /**
     * Set only in a successful response callback, so it stays null until data arrives; the click
     * listener indexes it by row position.
     */
    private List<Product.Company> aaData;
    private Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogue);
        initToolbar();
        init();
        // The request starts only after init(), because the callback sets the adapter on
        // rvCompany.
        fetchCatalogue();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar runs just before, so getSupportActionBar returns the toolbar's
        // action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void init() {
        rvCompany = findViewById(R.id.rv_company);
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        loadMyAd(findViewById(R.id.adView));
    }

    private void fetchCatalogue() {
        showProgress();
        Call<Product> call = Utility.getRetrofitService().getProducts();
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // Dismissed first on both the response and failure paths, so the progress shown at
                // the start of fetchCatalogue is always removed.
                dismissDialog();
                product = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so a server error
                // takes this branch rather than onFailure.
                if (product == null) {
                    Global.showToast(getResources().getString(R.string.some_error));
                    return;
                }
                aaData = product.aaData;
                adapter = new CatalogueAdapter(CatalogueActivity.this, aaData);
                rvCompany.setAdapter(adapter);
                // Added in the same callback that sets the adapter, so a tapped position always
                // indexes the aaData list the adapter is showing.
                rvCompany.addOnItemTouchListener(new RecyclerItemClickListener(CatalogueActivity.this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                ArrayList<Product.Company.Item> items = aaData.get(position).items;
                                Intent itemIntent = new Intent(CatalogueActivity.this, ItemListActivity.class);
                                // The keys "Items" and "name" must match the ones ItemListActivity
                                // reads; items is an ArrayList so it can travel as a Serializable
                                // extra.
                                itemIntent.putExtra("Items", items);
                                itemIntent.putExtra("name", aaData.get(position).name);
                                startActivityAnimation(itemIntent);
                            }
                        }));
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                dismissDialog();
                Global.showToast(getResources().getString(R.string.some_error));
            }
        });
    }
}
