/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no registry serves: the type handed to the listeners. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
