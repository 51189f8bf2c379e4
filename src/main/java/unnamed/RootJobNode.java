/*
 * A ResultHolder, built with true and attached to a parent, that decides once at construction
 * whether it reports itself completed: it follows ParentHandleNode links upward from its own state
 * and sets isRoot when any holder on that chain reports isCompletedInternal. It always supports
 * children.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class RootJobNode extends ResultHolder {
    /** True when some ancestor reached through the parent handles reports this flag. */
    public final boolean isRoot;

    public RootJobNode(Cancellable parent) {
        super(true);
        attachParent(parent);
        AtomicReferenceFieldUpdater updater = ResultHolder.stateUpdater;
        ChildHandle lastChildNode = (ChildHandle) updater.get(this);
        HandleNode lastNode = lastChildNode instanceof ParentHandleNode ? (ParentHandleNode) lastChildNode : null;
        if (lastNode != null) {
            ResultHolder lastParent = lastNode.getNextNode();
            // Stops at the first holder reporting true or at a state that is not a
            // ParentHandleNode; for a chain A to B where only B reports true, isRoot is true.
            while (true) {
                if (lastParent.isCompletedInternal()) {
                    isRoot = true;
                    return;
                }
                ChildHandle nextChildNode = (ChildHandle) updater.get(lastParent);
                HandleNode nextNode = nextChildNode instanceof ParentHandleNode ? (ParentHandleNode) nextChildNode : null;
                if (nextNode == null) break;
                lastParent = nextNode.getNextNode();
            }
        }
        isRoot = false;
    }

    @Override
    public final boolean isCompletedInternal() {
        return isRoot;
    }

    @Override
    public final boolean supportsChildren() {
        return true;
    }
}
