package app.budget.tracker.savemoney.statistics;

import sdk.widget.view.stats.StatsView;

public class CategoryStatsSource implements StatsView.Source {

    public final StatisticsFragment category;

    public CategoryStatsSource(StatisticsFragment fragment) {
        this.category = fragment;
    }
}
