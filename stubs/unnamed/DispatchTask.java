/* Stand-in (not the real library): a ProfileInstaller internal for JsonStateWriter's asset role. See README, "Stand-ins". */
package unnamed;

/** ProfileInstaller's DeviceProfileWriter result dispatch (kind 2): reports code and data to the writer's callback. */
final class DispatchTask implements Runnable {
    final int code;
    final int kind;
    final Object target;
    final Object data;

    DispatchTask(int code, int kind, Object target, Object data) {
        this.code = code;
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        ((uf2) ((JsonStateWriter) target).serializer).o(code, data);
    }
}
