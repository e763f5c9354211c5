/*
 * Holds one payment option offered at checkout: its id and display name.
 */
package ttw.ttsh.app.module.order.model;

public class PaymentModel {
    public int pay_id;
    public String pay_name;
}
