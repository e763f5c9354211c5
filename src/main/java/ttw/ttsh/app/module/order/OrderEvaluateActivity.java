/*
 * Shows a one-row, wide grid of evaluation cells. onCreate inflates the layout, looks up the grid
 * and sizes it, then fills a list with 50 JSON entries named "评价" and hands that list to an
 * OrderEvaluateAdapter. initGridView must run after the grid is looked up, because it sets the
 * grid's layout parameters.
 */
package ttw.ttsh.app.module.order;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;

public class OrderEvaluateActivity extends BaseActivity{
    private GridView evaluateGridView;
    private List<JSONObject> evaluateItems = new ArrayList<JSONObject>();
    private OrderEvaluateAdapter adapter;

    private void initGridView(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Sizes are dp scaled by screen density, so at density 2.0 the grid is 10400 px wide and
        // each column is 200 px. Fifty 100dp columns take 5000dp, which leaves 200dp of the width
        // for the gaps; the 5 px spacing is not scaled.
        int gridviewWidth = (int) (52*100*density);
        int itemWidth = (int) (100*density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        evaluateGridView.setLayoutParams(params);
        evaluateGridView.setColumnWidth(itemWidth);
        evaluateGridView.setHorizontalSpacing(5);
        evaluateGridView.setStretchMode(GridView.NO_STRETCH);
        // Fifty columns match the fifty entries added in onCreate, so all the entries fall in one
        // row.
        evaluateGridView.setNumColumns(50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_evaluate_activity);

        evaluateGridView = (GridView)findViewById(R.id.order_evaluate_gv);
        initGridView();

        for(int idx=0; idx < 50; idx++){
            JSONObject keyValue = new JSONObject();
            try {
                keyValue.put("name", "评价");
                evaluateItems.add(keyValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        adapter = new OrderEvaluateAdapter(this, R.layout.order_evaluate_item_adapter, evaluateItems);
        evaluateGridView.setAdapter(adapter);
    }
}
