package com.fentenor.pupu.ui.passport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.CatalogAdapter;
import com.fentenor.pupu.databinding.CloseRecyclerBinding;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the passport's catalogs with their chapters, the current one highlighted. Picking a row
 * returns selectedCatalogId, selectedChapterId (0 for a catalog header) and selectedIndex, the
 * row's position in the list.
 */
public class CatalogActivity extends BaseActivity {

    private static final String EXTRA_CATALOG_ID = "extraCatalogId";
    private static final String EXTRA_CHAPTER_ID = "extraChapterId";
    private static final String EXTRA_CATALOGS = "extraCatalogs";

    public static Intent createIntent(Context context, long catalogId, long chapterId, ArrayList<Catalog> catalogs) {
        return new Intent(context, CatalogActivity.class)
                .putExtra(EXTRA_CATALOG_ID, catalogId)
                .putExtra(EXTRA_CHAPTER_ID, chapterId)
                .putParcelableArrayListExtra(EXTRA_CATALOGS, catalogs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CloseRecyclerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_catalog);

        long catalogId = getIntent().getLongExtra(EXTRA_CATALOG_ID, 0);
        long chapterId = getIntent().getLongExtra(EXTRA_CHAPTER_ID, 0);
        List<Catalog> catalogs = getIntent().getParcelableArrayListExtra(EXTRA_CATALOGS);
        if (catalogs == null) {
            catalogs = new ArrayList<>();
        }

        binding.title.setText(R.string.catalog);
        binding.closeIcon.setOnClickListener(v -> finish());

        CatalogAdapter adapter = new CatalogAdapter(catalogs, catalogId, chapterId);
        adapter.setListener((position, selectedCatalogId, selectedChapterId) -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra("selectedCatalogId", selectedCatalogId)
                    .putExtra("selectedChapterId", selectedChapterId)
                    .putExtra("selectedIndex", position));
            finish();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }
}
