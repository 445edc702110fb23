package mvp.model.bean.user;

/**
 * Implementers keep one boolean flag, read through isStore and written through setStore.
 */
public interface StoreItem {

    boolean isStore();

    void setStore(boolean store);
}
