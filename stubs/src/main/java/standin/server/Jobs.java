package standin.server;

import com.soltevo.smcore.plugin.contracts.SmJob;
import com.soltevo.smcore.plugin.contracts.SmJobStatus;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The stand-in server's one store of jobs. A job runs for the configured time after it starts,
 * then ends COMPLETED, or FAILED with its error; a running job may be canceled, and then carries an error.
 */
public class Jobs {

    private static final class Job {
        private long id;
        private String name;
        private String type;
        private long start;
        private long end;
        private String error;
        private Long canceledAt;
    }

    private final long runningMillis;
    private final Map<Long, Job> jobs = new LinkedHashMap<>();
    private long nextId = 1;

    public Jobs(long runningMillis) {
        this.runningMillis = runningMillis;
    }

    public synchronized SmJob start(String name, String type, String error) {
        return start(name, type, error, false);
    }

    /**
     * Starts a job; a non-null error makes it fail with that error when it ends, at once when the
     * request is refused.
     */
    public synchronized SmJob start(String name, String type, String error, boolean refused) {
        Job job = new Job();
        job.id = nextId++;
        job.name = name;
        job.type = type;
        job.start = System.currentTimeMillis();
        job.end = job.start + (refused ? 0 : runningMillis);
        job.error = error;
        jobs.put(job.id, job);
        return toSmJob(job);
    }

    /**
     * The job as it stands now, or null for an unknown id.
     */
    public synchronized SmJob get(Long id) {
        Job job = id == null ? null : jobs.get(id);
        return job == null ? null : toSmJob(job);
    }

    public synchronized List<SmJob> all() {
        List<SmJob> all = new ArrayList<>();
        for (Job job : jobs.values()) {
            all.add(toSmJob(job));
        }
        return all;
    }

    /**
     * Cancels a job that has not ended; false for an unknown or ended job.
     */
    public synchronized boolean cancel(Long id) {
        Job job = id == null ? null : jobs.get(id);
        if (job == null || isEnded(job)) {
            return false;
        }
        job.canceledAt = System.currentTimeMillis();
        return true;
    }

    /**
     * When the job ends, or ended, or was canceled.
     */
    public synchronized XMLGregorianCalendar endTime(Long id) {
        Job job = jobs.get(id);
        return calendar(job.canceledAt != null ? job.canceledAt : job.end);
    }

    private boolean isEnded(Job job) {
        return job.canceledAt != null || System.currentTimeMillis() >= job.end;
    }

    private SmJob toSmJob(Job job) {
        SmJob smJob = new SmJob();
        smJob.setId(job.id);
        smJob.setName(job.name);
        smJob.setJobType(job.type);
        smJob.setIsVisible(true);
        smJob.setStartTime(calendar(job.start));
        if (job.canceledAt != null) {
            smJob.setStatus(SmJobStatus.CANCELED);
            smJob.setError("The job was canceled.");
            smJob.setEndTime(calendar(job.canceledAt));
        } else if (!isEnded(job)) {
            smJob.setStatus(SmJobStatus.RUNNING);
        } else {
            smJob.setStatus(job.error == null ? SmJobStatus.COMPLETED : SmJobStatus.FAILED);
            smJob.setError(job.error);
            smJob.setEndTime(calendar(job.end));
        }
        return smJob;
    }

    static XMLGregorianCalendar calendar(long millis) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(millis);
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
