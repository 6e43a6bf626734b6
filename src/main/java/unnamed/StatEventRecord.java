/*
 * Plain record of a timestamp, label, priority and order. toString returns only the label, so
 * printing a record shows just its label.
 */
package unnamed;

public final class StatEventRecord {
    public long timestamp;
    String label;
    int priority;
    int order;

    public StatEventRecord(long timestamp, String label, int priority, int order){
        this.timestamp = timestamp;
        this.label = label;
        this.priority = priority;
        this.order = order;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
