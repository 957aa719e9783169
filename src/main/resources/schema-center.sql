-- Center database: entrusts and favorites.

create table b_entrust (
  id varchar2(64) primary key,
  insertTime date,
  updateTime date,
  enSys varchar2(200),
  enSysBM varchar2(64),
  enedUserGH varchar2(64),
  enedUserName varchar2(100),
  enUserGH varchar2(64),
  enUserName varchar2(100),
  enBeginTime date,
  enEndTime date,
  depCodes varchar2(1000)
);

create table b_zsk_fav (
  id varchar2(64) primary key,
  fname varchar2(200),
  fpath varchar2(1000),
  fusergh varchar2(64),
  inserttime date,
  favtypeid varchar2(64)
);

create table b_zsk_favtype (
  id varchar2(64) primary key,
  favtypename varchar2(200),
  usergh varchar2(64)
);
