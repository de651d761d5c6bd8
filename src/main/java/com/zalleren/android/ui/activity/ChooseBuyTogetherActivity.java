package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.ProductInfo;

import java.util.ArrayList;

/**
 * Lets the user tick which bought-together products go with the main product
 * ("buy_together_main_product"). Done hands the product back under
 * "buy_together_update_product_info"; the product page then sums the ticked items
 * (updateBuyTogetherSelect).
 */
public class ChooseBuyTogetherActivity extends SwipeBackBaseActivity {

    private ProductInfo mMainProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainProduct = (ProductInfo) getIntent().getSerializableExtra("buy_together_main_product");
        if (mMainProduct == null || mMainProduct.buyTogetherItems == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_choose_buy_together);
        ((TextView) findViewById(R.id.title)).setText(R.string.choose_buy_together_title);
        findViewById(R.id.leftbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ArrayList<ProductBuyTogetherItem> items = mMainProduct.buyTogetherItems;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_choose_buy_together, parent, false);
                }
                ProductBuyTogetherItem item = items.get(position);
                ((CheckBox) convertView.findViewById(R.id.cb_buy_together_item)).setChecked(item.isSelected);
                ((TextView) convertView.findViewById(R.id.tv_buy_together_name)).setText(item.item_name);
                ((TextView) convertView.findViewById(R.id.tv_buy_together_price)).setText(
                        CountryExtKt.textSymbolLeftPrice(String.valueOf(item.sale_price), mMainProduct.currency));
                return convertView;
            }
        };
        ListView listView = (ListView) findViewById(R.id.lv_buy_together);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ProductBuyTogetherItem item = items.get(position);
            item.isSelected = !item.isSelected;
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_buy_together_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("buy_together_update_product_info", mMainProduct);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
