// Obfuscated Moxy AddToEndStrategy, joined to com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
package com.a.a.b.a;

import com.a.a.b.b_2;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class c_2 extends AddToEndStrategy implements f_2 {
    @Override
    public <View extends com.app.registry.i> void a(List<b_2<View>> currentState, b_2<View> incomingCommand) {
        a((List) currentState, (ViewCommand<View>) incomingCommand);
    }

    @Override
    public <View extends com.app.registry.i> void b(List<b_2<View>> currentState, b_2<View> incomingCommand) {
        b((List) currentState, (ViewCommand<View>) incomingCommand);
    }
}
