// Stand-in for the loader's ScreenEvent (NeoForge can't be had here): posted by Screen's init with
// the screen's widgets and a way to add one.
package net.neoforged.neoforge.client.event;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class Init extends ScreenEvent {
        private final List<AbstractWidget> listenersList;
        private final Consumer<AbstractWidget> add;

        protected Init(Screen screen, List<AbstractWidget> listenersList, Consumer<AbstractWidget> add) {
            super(screen);
            this.listenersList = listenersList;
            this.add = add;
        }

        public List<AbstractWidget> getListenersList() {
            return List.copyOf(listenersList);
        }

        /**
         * This stub accepts only an AbstractWidget, while NeoForge's Init.addListener takes any
         * GuiEventListener.
         */
        public void addListener(AbstractWidget listener) {
            add.accept(listener);
        }

        public static class Post extends Init {
            public Post(Screen screen, List<AbstractWidget> listenersList, Consumer<AbstractWidget> add) {
                super(screen, listenersList, add);
            }
        }
    }
}
