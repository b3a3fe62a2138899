// Stands in for the protector's task runner.
package ru.ixvemex.protect.bukkit.task;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Runner {

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public Future<?> runAsync(Runnable task) {
        return scheduler.submit(task);
    }

    public Future<?> runDelayed(Runnable task, long ticks) {
        return scheduler.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }

}
