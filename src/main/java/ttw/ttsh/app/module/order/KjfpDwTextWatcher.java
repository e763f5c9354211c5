package ttw.ttsh.app.module.order;

import android.text.Editable;
import android.text.TextWatcher;

import ttw.ttsh.app.module.order.model.OrderHelper;

/**
 * Keeps the company name typed for the invoice as the label of the invoice type, which
 * submitOrder sends as inv_payee.
 */
class KjfpDwTextWatcher implements TextWatcher {

    final OrderPayTypeActivity activity;

    KjfpDwTextWatcher(OrderPayTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        OrderHelper.getInstance().orderInv.setLabel(s.toString());
    }
}
