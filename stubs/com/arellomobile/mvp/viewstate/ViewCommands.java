// Stand-in for Moxy's ViewCommands: the command list of one view state, changed by each command's
// strategy. Strategies are the reflector's singletons (com.a.a.a_2.c, through MoxyReflector); others are made once by class.
// a/b are the names the obfuscated view states call for beforeApply/afterApply.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MoxyReflector;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewCommands<View extends MvpView> {
    private static final Map<Class<?>, StateStrategy> strategies = new HashMap<>();
    private final List<ViewCommand<View>> state = new ArrayList<>();

    static synchronized StateStrategy strategy(Class<? extends StateStrategy> type) {
        StateStrategy strategy = (StateStrategy) MoxyReflector.getStrategy(type);
        if (strategy != null) {
            return strategy;
        }
        strategy = strategies.get(type);
        if (strategy == null) {
            try {
                strategy = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create strategy " + type, e);
            }
            strategies.put(type, strategy);
        }
        return strategy;
    }

    public void beforeApply(ViewCommand<View> command) {
        strategy(command.getStrategyType()).a(state, command);
    }

    public void afterApply(ViewCommand<View> command) {
        strategy(command.getStrategyType()).b(state, command);
    }

    public void a(ViewCommand<View> command) {
        beforeApply(command);
    }

    public void b(ViewCommand<View> command) {
        afterApply(command);
    }

    public List<ViewCommand<View>> getCurrentState() {
        return new ArrayList<>(state);
    }

    public boolean isEmpty() {
        return state.isEmpty();
    }
}
