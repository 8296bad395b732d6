/*
 * Zone lines screen driven by LinesPresenter: loading, list or error state.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.ui.model.Line;

import java.util.List;

public interface LinesView {

    public void showLoading();

    public void showLines(List<Line> lines);

    public void showLinesError();

}
