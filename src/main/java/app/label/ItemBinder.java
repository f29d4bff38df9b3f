/*
 * Callback that receives one ExcelRow to bind.
 */
package app.label;

public interface ItemBinder {
    void onBind(app.excel.ExcelRow item);
}
