/*
 * Caches the name text view of an evaluation row so OrderEvaluateAdapter finds it once per
 * inflated row.
 */
package ttw.ttsh.app.module.order;

import android.widget.TextView;

public class EvaluateViewHolder {
    final OrderEvaluateAdapter adapter;

    public EvaluateViewHolder(OrderEvaluateAdapter adapter){
        this.adapter = adapter;
    }

    TextView nameTv;
}
