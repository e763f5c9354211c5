/*
 * Delivery choices. Each constant carries a mutable label, and setLabel returns the constant so
 * calls can be chained.
 */
package ttw.ttsh.app.common;

public enum DeliveryType {

    puton,
    zzs;

    private String label;
    private int weight = 0;

    public String getLabel() {
        return label;
    }

    public DeliveryType setLabel(String label) {
        this.label = label;
        return this;
    }

}
