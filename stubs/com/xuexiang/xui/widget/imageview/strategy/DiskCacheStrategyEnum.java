// Stands in for XUI (xuexiangjys/XUI) DiskCacheStrategyEnum: image disk-cache choices.
package com.xuexiang.xui.widget.imageview.strategy;

public enum DiskCacheStrategyEnum { ALL, NONE, RESOURCE, DATA, AUTOMATIC }
