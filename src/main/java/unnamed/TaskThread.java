/*
 * A thread that runs a ValueSupplier.
 */
package unnamed;

public final class TaskThread extends Thread {
    public final ValueSupplier supplier;

    public TaskThread(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void run() {
        supplier.get();
    }
}
