/*
 * Declares the JCommander options for creating an Oracle clone: a specification file path,
 * recovery switches, an until-SCN or until-time limit, and alternate archive log paths. The
 * specification object itself carries no option annotation, so parsing fills only the file path.
 * Other code must set the object through its setter, and nothing here links it to that path. Help
 * texts come from the snapcenter-cli resource bundle.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.clone.contracts.OracleCloneSpecification;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToDateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Parameters(resourceBundle = "snapcenter-cli")
public class SMOCloneParameters implements ParameterInterface 
{
	/**
	 * The option name is kept in a public constant so that other code can refer to the same string
	 * the annotation uses, for example in messages.
	 */
	public static final String ORACLE_CLONE_SPECIFICATION_FILE_OPTION = "-OracleCloneSpecificationFile";

	// Oracle Specifications File
	@Parameter(names = ORACLE_CLONE_SPECIFICATION_FILE_OPTION, descriptionKey = "cli.newsmclone.command.oracleCloneSpecificationFile.option.description")
	private String oracleCloneSpecificationFile;

	@Parameter(names = "-OracleSkipRecovery", descriptionKey = "cli.newsmclone.command.oracleSkipRecovery.option.description")
	private boolean oracleSkipRecovery;

	/**
	 * The until-cancel switch, the SCN and the time are each stored on their own; this class does
	 * not reject more than one of them being given.
	 */
	@Parameter(names = "-OracleUntilCancel", descriptionKey = "cli.newsmclone.command.oracleUntilCancel.option.description")
	private boolean oracleUntilCancel;

	/**
	 * A boxed Long that stays null when the option is absent, which lets callers tell "no SCN"
	 * apart from 0.
	 */
	@Parameter(names = "-OracleUntilScn", descriptionKey = "cli.newsmclone.command.oracleUntilScn.option.description")
	private Long oracleUntilScn;

	/**
	 * The converter named here turns the argument string into a Date during parsing; a string it
	 * cannot convert fails the parse rather than leaving null.
	 */
	@Parameter(names = "-OracleUntilTime", descriptionKey = "cli.newsmclone.command.oracleUntilTime.option.description", converter = CustomStringToDateConverter.class)
	private Date oracleUntilTime;

	/**
	 * The splitter divides the single argument into separate paths, and the field starts empty, so
	 * an absent option leaves an empty list.
	 */
	@Parameter(names = "-AlternateArchiveLogPaths", descriptionKey = "cli.newsmclone.command.alternateArchiveLogPaths.option.description", splitter = CommaParameterSplitter.class)
	private List<String> alternateArchiveLogPaths = new ArrayList<>();

	/**
	 * Not a command-line option. It stays null until some caller stores a parsed specification
	 * through the setter.
	 */
	private OracleCloneSpecification oracleCloneSpecification;

	public String getOracleCloneSpecificationFile() 
	{
		return oracleCloneSpecificationFile;
	}

	public void setOracleCloneSpecificationFile(String oracleCloneSpecificationFile) 
	{
		this.oracleCloneSpecificationFile = oracleCloneSpecificationFile;
	}

	public OracleCloneSpecification getOracleCloneSpecification() 
	{
		return oracleCloneSpecification;
	}

	public void setOracleCloneSpecification(OracleCloneSpecification oracleCloneSpecification) 
	{
		this.oracleCloneSpecification = oracleCloneSpecification;
	}

	public boolean isOracleSkipRecovery() 
	{
		return oracleSkipRecovery;
	}

	public void setOracleSkipRecovery(boolean oracleSkipRecovery) 
	{
		this.oracleSkipRecovery = oracleSkipRecovery;
	}

	public boolean isOracleUntilCancel() 
	{
		return oracleUntilCancel;
	}

	public void setOracleUntilCancel(boolean oracleUntilCancel) 
	{
		this.oracleUntilCancel = oracleUntilCancel;
	}

	public Long getOracleUntilScn() 
	{
		return oracleUntilScn;
	}

	public void setOracleUntilScn(Long oracleUntilScn) 
	{
		this.oracleUntilScn = oracleUntilScn;
	}

	public Date getOracleUntilTime() 
	{
		return oracleUntilTime;
	}

	public void setOracleUntilTime(Date oracleUntilTime) 
	{
		this.oracleUntilTime = oracleUntilTime;
	}

	public void setAlternateArchiveLogPaths(List<String> alternateArchiveLogPaths) 
	{
		this.alternateArchiveLogPaths = alternateArchiveLogPaths;
	}

	/**
	 * Returns the stored list itself, so changes through the result change this object.
	 */
	public List<String> getAlternateArchiveLogPaths() 
	{
		return alternateArchiveLogPaths;
	}
}
